/*
 * Lets the user pick labels from every category the presenter loads and returns the checked ones
 * to the caller. start() passes the tags already chosen under INTENT_LIST, and readIntentExtras
 * keeps them in selectedTags. onLabelsLoaded marks matching labels as checked and inflates one row
 * with a TagView per category. The add button gathers the checked tags from all TagViews into an
 * ADD result with RESULT_OK.
 */
package com.allevex.health.ui.home.label;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.LabelAllListBean;
import com.allevex.health.model.TagBean;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.util.glide.ImageLoader;
import com.allevex.health.widget.tagview.TagView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddLabelActivity extends BasePresenterActivity<AddLabelPresenter> implements AddLabelContract.AddLabelView {

    @BindView(R.id.ll_tags)
    LinearLayout tagsLayout;

    /**
     * Tags chosen before this screen opened; null when the caller passed no list.
     */
    private List<TagBean> selectedTags;
    /**
     * One TagView per inflated category row, in load order; the add button reads the checked state
     * from these.
     */
    private List<TagView> tagViews = new ArrayList<>();

    public static void start(Activity activity, List<TagBean> list, int requestCode) {
        Intent intent = new Intent(activity, AddLabelActivity.class);
        Bundle extras = new Bundle();
        // The cast needs a Serializable list, such as the ArrayList that LabelActivity builds, or
        // it throws ClassCastException.
        extras.putSerializable("INTENT_LIST", (Serializable) list);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_add;
    }

    @Override
    protected void injectDependencies(ComponentProvider provider) {
        UiComponent.builder().setAppComponent(provider).build().inject(this);
    }

    @Override
    public void onLabelsLoaded(List<LabelAllListBean> list) {

        // A null or empty response leaves the layout empty.
        if (list != null && list.size() != 0) {

            for (LabelAllListBean labelAllListBean : list) {
                List<TagBean> tagBeans = labelAllListBean.getLabelList();
                // Matching is by labelId and only sets flags, never clears them. Example: with
                // selected ids 3 and 7, a category holding 3, 5 and 7 gets 3 and 7 checked. With
                // no pre-selected tags, every label keeps the checked state it came with.
                if (tagBeans != null && tagBeans.size() > 0 && selectedTags != null && selectedTags.size() > 0) {
                    for (int i = 0; i < tagBeans.size(); i++) {
                        for (TagBean selected : selectedTags) {
                            if (selected.getLabelId() == tagBeans.get(i).getLabelId()) {
                                tagBeans.get(i).setChecked(true);
                            }
                        }
                    }
                }
            }

            // Runs after the marking pass, so each TagView gets beans that already carry their
            // checked flags.
            for (LabelAllListBean labelAllListBean : list) {
                View view = LayoutInflater.from(this)
                        .inflate(R.layout.item_add_label, null);
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                TagView tagView = (TagView) view.findViewById(R.id.tag_view);
                ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
                ImageLoader.getInstance().displayImage(this, icon, labelAllListBean.getIconUrl(), -1);
                title.setText(labelAllListBean.getCategoryName());
                tagView.addTags(labelAllListBean.getLabelList());
                tagsLayout.addView(view);
                tagViews.add(tagView);
            }
        }
    }

    @Override
    protected void initViews() {
        // The view must be attached before loading, because the presenter's result callback calls
        // back through it.
        presenter.attachView(this);
        presenter.loadLabels();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        if (getIntent().getExtras() != null) {
            selectedTags = (List<TagBean>) getIntent().getExtras().getSerializable("INTENT_LIST");
        }
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.label_all);
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        List<TagBean> list = new ArrayList<>();
        for (int i = 0; i < tagViews.size(); i++) {
            TagView tagView = tagViews.get(i);
            if (tagView != null) {
                List<TagBean> tags = tagView.getTags();
                if (tags != null && tags.size() > 0) {
                    for (TagBean tagBean : tags) {
                        if (tagBean.isChecked()) {
                            list.add(tagBean);
                        }
                    }
                }
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ADD", (Serializable) list);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Load errors are ignored here, so a failed request just leaves the list empty.
     */
    @Override
    public void showError(String msg) {

    }
}
