/*
 * Binds each HabitListBean to one row: its icon source goes to ImageLoader, the title comes from
 * the suitable crowd, and the description line has the goal and a fixed suffix appended. A check
 * mark is shown only when isChosen equals 1.
 */
package com.allevex.health.ui.health.step.setting;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.home.drinking.HabitListBean;
import com.allevex.health.util.glide.ImageLoader;

import java.util.List;

public class StepSettingAdapter extends BaseQuickAdapter {

    public StepSettingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are cast without a check, so the adapter's list must hold only HabitListBean.
        bindHabit(helper, (HabitListBean) item);
    }

    protected void bindHabit(final BaseViewHolder helper, HabitListBean habitBean) {
        ImageLoader.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_target_icon),
                habitBean.getIconSrc());

        helper.setText(R.id.tv_target_title, habitBean.getSuitableCrowd());
        helper.setText(R.id.tv_target_describe, habitBean.getDescription() + "  " + habitBean.getGoal() + "步");

        // INVISIBLE keeps the check mark's space, so rows line up whether chosen or not.
        if (habitBean.getIsChosen() == 1)
            helper.getView(R.id.iv_is_checked).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.iv_is_checked).setVisibility(View.INVISIBLE);
    }
}
