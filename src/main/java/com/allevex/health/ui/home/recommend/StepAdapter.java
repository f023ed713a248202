/*
 * Binds each step row with a numbered label, the description text, and an image that is hidden
 * when the step has no image URL.
 */
package com.allevex.health.ui.home.recommend;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.home.detail.StepBean;
import com.allevex.health.util.glide.ImageLoader;

import java.util.List;

public class StepAdapter extends BaseQuickAdapter {

    public StepAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object data) {
        bindStep(helper, (StepBean) data);
    }
    
    protected void bindStep(BaseViewHolder helper, StepBean stepBean) {
        // The number is the adapter position plus one, so the first row reads 步骤1; it follows row
        // order, not any field of StepBean.
        helper.setText(R.id.tv_msg, stepBean.getDescription()).setText(R.id.tv_index, "步骤" + (helper.getAdapterPosition()+1) + "：");
        if(!TextUtils.isEmpty(stepBean.getImgUrl())) {
            helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(mContext, (ImageView)helper.getView(R.id.iv_image), stepBean.getImgUrl());
        }else {
            // Holders are recycled, so without GONE here a step with no image would keep showing
            // the previous row's picture.
            helper.getView(R.id.iv_image).setVisibility(View.GONE);
        }
    }
}
