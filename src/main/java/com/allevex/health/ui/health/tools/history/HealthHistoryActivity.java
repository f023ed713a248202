/*
 * Lists the stored history of one measurement kind (heart rate, blood oxygen or blood pressure),
 * chosen by the int passed to start, and pages through it from the server. initViews sets up the
 * grid adapter and calls loadData for the first page. loadData calls the matching
 * HealthHistoryPresenter method, whose answer comes back through one of the three show methods of
 * HealthHistoryContract.HistoryView. Those methods append the page, move the lastId cursor and
 * switch load-more on or off. The adapter's end-of-list listener and the swipe refresh lead back
 * into loadData and initViews.
 */
package com.allevex.health.ui.health.tools.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.BloodOxygenBean;
import com.allevex.health.model.BloodPressureBean;
import com.allevex.health.model.HeartRateBean;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.health.tools.HealthToolsActivity;
import com.allevex.health.util.CommonUtils;
import com.allevex.health.widget.EmptyView;
import com.allevex.health.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HealthHistoryActivity extends BaseActivity implements HealthHistoryContract.HistoryView
{
    private HistoryAdapter adapter;
    /**
     * Every entity added by the show methods, in the order it arrived. convertItem looks up an
     * entity's index here to label the head items.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Selects the history: 1 is heart rate, 2 is blood oxygen and 3 is blood pressure. With any
     * other value, including the default 0, loadData requests nothing and convertItem leaves every
     * text empty.
     */
    private int type;
    private static String typeKey = "TYPE";
    /**
     * Reset to 0 by initViews. While it is still 0, an empty answer shows the empty view.
     */
    private int lastId;
    private EmptyView emptyView;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.my_swipe)
    MySwipeRefreshLayout my_swipe;

    /**
     * Set during injectDependencies. initViews dereferences it, so injection has to happen first.
     */
    @Inject
    public HealthHistoryPresenter presenter;

    /**
     * Stores type as an extra under typeKey. The screen only loads something when type is 1, 2 or
     * 3.
     */
    public static void start(Context context, int type)
    {
        Intent intent = new Intent(context, HealthHistoryActivity.class);
        intent.putExtra(typeKey, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.common_list_activity;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider)
    {
        // The UiComponent built from the given provider injects this activity, and that is where
        // presenter gets its value.
        UiComponent.builder()
                .setAppComponent(componentProvider)
                .build()
                .inject(this);

    }

    @Override
    public void showError(String msg)
    {
        // Stops the spinner that loadData started and marks a pending page failed. lastId is left
        // unchanged, so the next loadData asks for the same page again.
        CommonUtils.refreshSwipeLayout(my_swipe, false);
        adapter.loadMoreFail();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHeartRates(List<HeartRateBean> heartRates)
    {
        CommonUtils.refreshSwipeLayout(my_swipe, false);
        // A null or empty page ends paging: load-more is switched off and marked finished. The
        // empty view appears only if no page has moved lastId since initViews.
        if (heartRates == null || heartRates.size() <= 0)
        {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
            if (lastId == 0)
            {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        items.addAll(heartRates);
        emptyView.setVisibility(View.GONE);
        adapter.addData(heartRates);
        // Chooses the next cursor. A page of exactly three takes the id of its second entity, or
        // of its first if the second has id 0. A page of any other size takes the last entity's
        // id. For example, ids 9, 7, 5, 3 give lastId 3, and ids 9, 0, 5 give lastId 9.
        if (heartRates.size() == 3)
        {
            if (heartRates.get(1).getId() == 0)
            {
                lastId = heartRates.get(0).getId();
            } else
            {
                lastId = heartRates.get(1).getId();
            }
        } else
        {
            lastId = heartRates.get(heartRates.size() - 1).getId();
        }
        // Paging is switched back on after every non-empty page, so the adapter asks again the
        // next time the list is scrolled to its end.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreComplete();
    }

    @Override
    protected void initViews()
    {
        // This is also the refresh path, and resetting the cursor and items here makes loadData
        // start from the first page again.
        lastId = 0;
        items.clear();
        presenter.attachView(this);
        // Read before loadData, which switches on this value.
        type = getIntent().getIntExtra(typeKey, 0);
        // Each call creates a new, empty adapter. The show methods fill it through addData.
        adapter = new HistoryAdapter(null);

        emptyView = new EmptyView(this);
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        // The empty view's button opens HealthToolsActivity.
        emptyView.setState(2, "暂无历史内容", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                HealthToolsActivity.start(context);
            }
        }, "去检测");

        // There are three spans per row, so a span size of 1 puts three items side by side and a
        // span size of 3 fills the row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position)
            {
                // the first three items share one row, every later item fills a whole row
                return position < 3 ? 1 : 3;
            }
        });
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        adapter.onAttachedToRecyclerView(recycler_view);
        // initListeners registers its listeners on the adapter and on recycler_view, so it must run
        // after both are set up above.
        loadData();
        initListeners();
    }

    /**
     * Same flow and cursor rule as showHeartRates, applied to blood oxygen pages.
     */
    @Override
    public void showBloodOxygens(List<BloodOxygenBean> bloodOxygens)
    {
        CommonUtils.refreshSwipeLayout(my_swipe, false);
        if (bloodOxygens == null || bloodOxygens.size() <= 0)
        {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
            if (lastId == 0)
            {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        items.addAll(bloodOxygens);
        emptyView.setVisibility(View.GONE);
        adapter.addData(bloodOxygens);
        if (bloodOxygens.size() == 3)
        {
            if (bloodOxygens.get(1).getId() == 0)
            {
                lastId = bloodOxygens.get(0).getId();
            } else
            {
                lastId = bloodOxygens.get(1).getId();
            }
        } else
        {
            lastId = bloodOxygens.get(bloodOxygens.size() - 1).getId();
        }
        adapter.setEnableLoadMore(true);
        adapter.loadMoreComplete();
    }

    /**
     * Same flow and cursor rule as showHeartRates, applied to blood pressure pages.
     */
    @Override
    public void showBloodPressures(List<BloodPressureBean> bloodPressures)
    {
        CommonUtils.refreshSwipeLayout(my_swipe, false);
        if (bloodPressures == null || bloodPressures.size() <= 0)
        {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
            if (lastId == 0)
            {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        items.addAll(bloodPressures);
        emptyView.setVisibility(View.GONE);
        adapter.addData(bloodPressures);
        if (bloodPressures.size() == 3)
        {
            if (bloodPressures.get(1).getId() == 0)
            {
                lastId = bloodPressures.get(0).getId();
            } else
            {
                lastId = bloodPressures.get(1).getId();
            }
        } else
        {
            lastId = bloodPressures.get(bloodPressures.size() - 1).getId();
        }
        adapter.setEnableLoadMore(true);
        adapter.loadMoreComplete();
    }

    @Override
    protected String getPageTitle()
    {
        return "检测历史";
    }

    /**
     * Reaching the end of the list loads the page after lastId. A swipe reruns initViews, which
     * resets lastId, rebuilds the adapter and calls initListeners again.
     */
    public void initListeners()
    {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                loadData();
            }
        }, recycler_view);

        my_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                initViews();
            }
        });
    }

    /**
     * Item type 1 uses health_history_item and item type 2 uses health_history_head_item. The
     * activity's type decides which bean class each entity is cast to, so every entity must be of
     * that class or the cast throws a ClassCastException.
     */
    private class HistoryAdapter extends BaseMultiItemQuickAdapter
    {
        public HistoryAdapter(List<MultiItemEntity> data)
        {
            super(data);
            addItemType(1, R.layout.health_history_item);
            addItemType(2, R.layout.health_history_head_item);
        }

        /**
         * Collects the value, status, date and status drawable from the bean, then writes them
         * into the layout that the item type selects.
         */
        protected void convertItem(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity)
        {
            String value = "";
            String status = "";
            String date = "";
            Drawable drawable = null;

            switch (type)
            {
                case 1:
                    HeartRateBean heartRateBean = (HeartRateBean) multiItemEntity;
                    // A null heart rate value leaves value empty, and a head item then shows it as
                    // --.
                    if (heartRateBean.getHeartRateValue() != null)
                    {
                        value = String.valueOf(heartRateBean.getHeartRateValue());
                    }
                    status = heartRateBean.getHeartRateDesc();
                    date = heartRateBean.getCreateTime();

                    // Plain rows (item type 1) get the gray drawable and head items get the
                    // colored one.
                    if (multiItemEntity.getItemType() == 1)
                    {
                        drawable = heartRateBean.getHeartRateStatusDrawableGray(mContext);
                    } else
                    {
                        drawable = heartRateBean.getHeartRateStatusDrawable(mContext);
                    }

                    break;
                case 2:
                    BloodOxygenBean oxygenBean = (BloodOxygenBean) multiItemEntity;
                    if (oxygenBean.getOxygenValue() != null)
                    {
                        // The oxygen value gets a percent sign; for example, 98 becomes "98%".
                        value = oxygenBean.getOxygenValue() + "%";
                    }
                    status = oxygenBean.getOxygenDesc();
                    date = oxygenBean.getCreateTime();
                    if (multiItemEntity.getItemType() == 1)
                    {
                        drawable = oxygenBean.getOxygenStatusDrawableGray(mContext);
                    } else
                    {
                        drawable = oxygenBean.getOxygenStatusDrawable(mContext);
                    }

                    break;
                case 3:
                    BloodPressureBean bean = (BloodPressureBean) multiItemEntity;
                    value = bean.getPressureValue() + "";
                    status = bean.getPressureDesc();
                    date = bean.getCreateTime();
                    if (multiItemEntity.getItemType() == 1)
                    {
                        drawable = bean.getBloodPressureStatusDrableGray(mContext);
                    } else
                    {
                        drawable = bean.getBloodPressureStatusDrableColor(mContext);
                    }
                    break;
            }
            // setCompoundDrawables draws a drawable using its own bounds, so the bounds are set to
            // the drawable's minimum size first. Without this the icon has empty bounds and does
            // not show.
            if (drawable != null)
            {
                drawable.setBounds(0, 0,
                        drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
            }
            switch (multiItemEntity.getItemType())
            {
                case 1:
                    baseViewHolder.setText(R.id.tv_value, value);
                    TextView textView = baseViewHolder.getView(R.id.tv_status);
                    textView.setText(status);
                    if (drawable != null)
                    {
                        textView.setCompoundDrawables(null, null, drawable, null);
                    }

                    baseViewHolder.setText(R.id.tv_date, date);
                    break;
                case 2:
                    String prefix = "";
                    // Head items are labelled by their position in items. Indexes 0, 1 and 2 each
                    // get their own prefix, and any other index gets none.
                    switch (items.indexOf(multiItemEntity))
                    {
                        case 0:
                            prefix = "最新/";
                            break;
                        case 1:
                            prefix = "上次/";
                            break;
                        case 2:
                            prefix = "平均/";
                            break;
                    }

                    Log.e("======>", "上次：" + value);
                    // An empty value or status is shown as --.
                    baseViewHolder.setText(R.id.tv_value, TextUtils.isEmpty(value)? "--":value);
                    baseViewHolder.setText(R.id.tv_status, prefix + (TextUtils.isEmpty(status) ? "--" : status));
                    textView = baseViewHolder.getView(R.id.tv_value);
                    if (drawable != null)
                    {
                        textView.setCompoundDrawables(null, null, drawable, null);
                    }
                    break;
            }
        }

        /**
         * The base adapter passes a raw Object. It is cast to MultiItemEntity, which every bean
         * added by the show methods implements.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item)
        {
            convertItem(helper, (MultiItemEntity) item);
        }
    }

    /**
     * Starts the refresh spinner, then asks the presenter for the page after lastId for the
     * current type. The answer arrives later in a show method or in showError, and both of them
     * stop the spinner.
     */
    private void loadData()
    {
        CommonUtils.refreshSwipeLayout(my_swipe, true);
        // lastId is the paging cursor, 20 entries per request
        switch (type)
        {
            case 1:
                presenter.loadHeartRates(lastId, 20);
                break;
            case 2:
                presenter.loadBloodOxygens(lastId, 20);
                break;
            case 3:
                presenter.loadBloodPressures(lastId, 20);
                break;
        }
    }
}
