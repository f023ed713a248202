/*
 * Binds rows of the habit list. A row whose id is -1 and which sits at the last position shows
 * only the bottom text. Every other row shows the description, the crowd with the goal in ml, the
 * icon and a check mark when chosen.
 */
package com.allevex.health.ui.home.drinking;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.home.drinking.HabitListBean;
import com.allevex.health.util.glide.ImageLoader;

import java.util.List;

public class DrinkingAdapter extends BaseQuickAdapter<HabitListBean, BaseViewHolder> {

    public DrinkingAdapter(int layoutResId, List<HabitListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HabitListBean item) {

        convertHabitItem(helper, item);
    }

    protected void convertHabitItem(BaseViewHolder helper, HabitListBean item) {
        // Both tests must hold. With 5 items, only position 4 having id -1 becomes the footer, and
        // a -1 item elsewhere is drawn as a normal row.
        if (item.getId() == -1 && helper.getAdapterPosition() == (getData().size() - 1)) {
            helper.setVisible(R.id.tv_bottom, true)
                    .setVisible(R.id.ll_habit_goal, false);
        } else {
            // Visibility is set in both branches because recycled holders keep whatever state the
            // previous row left.
            helper.setVisible(R.id.tv_bottom, false)
                    .setVisible(R.id.ll_habit_goal, true)
                    .setText(R.id.tv_describe, item.getDescription())
                    .setText(R.id.tv_goal, item.getSuitableCrowd() + "    "
                            + item.getGoal() + "ml")
                    .setVisible(R.id.iv_check, item.getIsChosen() == 1);
            ImageLoader.getInstance().displayImage(mContext,
                    (ImageView) helper.getView(R.id.iv_habit_icon), item.getIconSrc());
        }
    }
}
