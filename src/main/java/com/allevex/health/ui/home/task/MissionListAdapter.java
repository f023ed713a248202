/*
 * Fills each mission row with the name, an info line built from the reward points and participant
 * count, a status label and color, and the list image.
 */
package com.allevex.health.ui.home.task;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.home.mission.MissionListBean;
import com.allevex.health.util.glide.ImageLoader;

import java.util.List;

public class MissionListAdapter extends BaseQuickAdapter<MissionListBean, BaseViewHolder> {

    public MissionListAdapter(int layoutResId, List<MissionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, MissionListBean bean) {
        // Status 1 shows the unfinished label in red; every other status shows finished in green.
        holder.setText(R.id.tv_task_name, bean.getMissionName())
                .setText(R.id.tv_task_info, String.format(mContext.getString(R.string.task_info),
                        bean.getGiftIntegral(), bean.getJoinPeopleNum()))
                .setText(R.id.tv_task_statue, mContext.getString(bean.getStatus() == 1 ? R.string.unfinished : R.string.finished))
                .setTextColor(R.id.tv_task_statue, bean.getStatus() == 1 ? 0xFFFC5552 : 0xFF28DF8A);
        ImageLoader.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.iv_cover), bean.getListImg());
    }
}
