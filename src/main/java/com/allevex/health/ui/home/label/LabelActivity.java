/*
 * Shows the user's recommended labels as checked tags and lets the user edit and save that choice.
 * The recommendation comes either as the BEAN extra from start() or from
 * LabelPresenter.loadRecommend. The add link opens AddLabelActivity with request code 100, and its
 * result replaces the tags in tagView. Confirm sends the checked label ids, joined by commas, to
 * saveLabels, or asks first before saving an empty string. onSaved posts a TagEvent on the default
 * EventBus and closes the screen.
 */
package com.allevex.health.ui.home.label;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.model.LabelRecommandBean;
import com.allevex.health.model.TagBean;
import com.allevex.health.model.event.TagEvent;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.dialog.DialogListener;
import com.allevex.health.widget.tagview.TagView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BasePresenterActivity<LabelPresenter> implements LabelActivityContract.LabelActivityView {

    @BindView(R.id.ll_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_label_tip)
    TextView tipText;
    @BindView(R.id.ll_tags)
    LinearLayout tagsLayout;
    @BindView(R.id.tag_view)
    TagView tagView;

    /**
     * Set from the BEAN extra or from the first bean shown; later calls to showRecommend do not
     * replace it.
     */
    private LabelRecommandBean recommendBean;

    public static void start(Context context, LabelRecommandBean bean) {
        Intent intent = new Intent(context, LabelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Switches between the empty placeholder and the tag list by whether tagView holds any tags,
     * checked or not.
     */
    private void updateEmptyState() {
        if (tagView != null) {
            List<TagBean> tags = tagView.getTags();
            if (tags != null && tags.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                tagsLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                tagsLayout.setVisibility(View.GONE);
            }
        }
    }

    private List<TagBean> getCheckedTags() {

        List<TagBean> list = new ArrayList<>();

        for (TagBean tagBean : tagView.getTags()) {
            if (tagBean.isChecked()) {
                list.add(tagBean);
            }
        }

        return list;
    }

    /**
     * Appends each checked id followed by a comma, so checked ids 3 and 7 give "3,7,". No checked
     * tags give an empty string, which onViewClicked treats as nothing selected.
     */
    private String getCheckedIdsString() {

        List<TagBean> tags = tagView.getTags();
        StringBuffer stringBuffer = new StringBuffer();
        for (TagBean tagBean : tags) {
            if (tagBean.isChecked()) {
                stringBuffer.append(tagBean.getLabelId()).append(",");
            }
        }

        return stringBuffer.toString();
    }

    private void showEmptyDialog() {
        ConfirmDialogFragment frag = ConfirmDialogFragment.newInstance();
        frag.setTitle(getString(R.string.warm_tip));
        frag.setContent(getString(R.string.label_empty_notice));
        frag.setCancelText(getString(R.string.cancel));
        frag.setConfirmText(getString(R.string.confirm));
        // The listener ignores the code and tag it receives and always saves with an empty id
        // string.
        frag.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int code, Object tag) {
                presenter.saveLabels("");
            }
        });
        frag.show(getSupportFragmentManager(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    protected void injectDependencies(ComponentProvider provider) {
        UiComponent.builder().setAppComponent(provider)
                .build()
                .inject(this);
    }

    @Override
    public void showRecommend(LabelRecommandBean bean) {
        if (bean != null) {
            if (recommendBean == null) {
                recommendBean = bean;
            }
            // 描述文字
            int tipFlag = bean.getTipFlag();
            if (tipFlag == 2) {
                tipText.setText(R.string.label_sub_2);
            } else if (tipFlag == 3) {
                tipText.setText(R.string.label_sub_3);
            }
            // 标签
            List<TagBean> tagBeans = bean.getLabels();
            // Recommended labels are shown pre-selected, so confirming at once saves them all.
            if (tagBeans != null && tagBeans.size() > 0) {
                for (TagBean tagBean : tagBeans) {
                    tagBean.setChecked(true);
                }
                tagView.addTags(tagBeans);
            }
            updateEmptyState();
        }
    }

    @Override
    public void showError(String msg) {
        dismissProgress();
        showToast(msg);
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationIcon(null);

        presenter.attachView(this);
        // A bean passed through start() is shown without a network request; otherwise the
        // presenter fetches one.
        if (recommendBean != null) {
            showRecommend(recommendBean);
        } else {
            presenter.loadRecommend();
        }
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        if (getIntent().getExtras() != null) {
            recommendBean = (LabelRecommandBean) getIntent().getExtras().getSerializable("BEAN");
        }
    }

    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.label_title);
    }

    @Override
    public void onSaved() {
        dismissProgress();

        EventBus.getDefault().post(new TagEvent());

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK return from request 100 calls refreshTags(null) and checks the empty state
        // again; other request codes are ignored.
        if (resultCode != RESULT_OK) {
            if (requestCode == 100) {
                tagView.refreshTags(null);
                updateEmptyState();
            }
            return;
        }
        if (requestCode == 100) {
            if (data != null) {
                List<TagBean> add = (List<TagBean>) data.getExtras().getSerializable("ADD");
                // The returned list replaces every current tag, all marked checked, so tags left
                // unchecked before disappear. Example: with A, B, C shown and B unchecked,
                // AddLabelActivity opens with A and C, and if the user also checks D it returns A,
                // C, D. An empty result clears tagView.
                if (add != null && add.size() > 0) {
                    for (TagBean tagBean : add) {
                        tagBean.setChecked(true);
                    }
                    tagView.removeAllTags();
                    tagView.addTags(add);
                    updateEmptyState();
                } else {
                    tagView.removeAllTags();
                    updateEmptyState();
                }
            }

        }
    }

    @OnClick({R.id.tv_add, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                AddLabelActivity.start(this, getCheckedTags(), 100);
                break;
            case R.id.btn_confirm:
                // Confirm with no checked tag goes through the confirmation dialog instead of
                // saving directly.
                String ids = getCheckedIdsString();
                if (ids != null && ids.length() > 0) {
                    showLoading();
                    presenter.saveLabels(ids);
                } else {
                    showEmptyDialog();
                }
                break;
        }
    }
}
