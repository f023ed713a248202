/*
 * Shows a read-only vertical list of people handed over by the calling screen. start packs the
 * list into the intent under "EXTRA_KEY", readIntentExtras reads it back into personList, and
 * initViews gives that list to a PersonAdapter along with an empty-state view and a divider
 * decoration. initViews depends on readIntentExtras having run first; otherwise the adapter
 * receives a null list.
 */
package com.allevex.health.ui.me.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.model.mine.PersonBean;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.util.decoration.DividerItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class DistributionPeopleActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private PersonAdapter adapter;

    private View emptyView;

    private List<PersonBean> personList;

    /**
     * PersonBean must be Parcelable for putParcelableArrayListExtra to accept the list. The key
     * used here must match the one read in readIntentExtras.
     */
    public static void start(Context context, ArrayList<PersonBean> checkList) {
        Intent intent = new Intent(context, DistributionPeopleActivity.class);
        intent.putParcelableArrayListExtra("EXTRA_KEY", checkList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution_people;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {

    }

    @Override
    protected void initViews() {
        // The view is inflated with a null parent, so layout parameters declared on the layout's
        // root element are not applied.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_default, null);
        adapter = new PersonAdapter(R.layout.item_distribution_people, personList);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration2(1,
                ContextCompat.getDrawable(this, R.drawable.recycle_list_divider_efefef)));
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Returns null when the intent carries no extra under this key.
        personList = getIntent().getParcelableArrayListExtra("EXTRA_KEY");
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.distribution_people_name);
    }

}
