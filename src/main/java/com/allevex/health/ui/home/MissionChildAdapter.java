/*
 * Shows one row per mission in the home mission card: the name, reward points, participant count,
 * a finished or unfinished label with a matching color, and an icon that falls back to a default
 * drawable.
 */
package com.allevex.health.ui.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.home.mission.MissionListBean;
import com.allevex.health.util.glide.ImageLoader;

import java.util.List;

public class MissionChildAdapter extends BaseQuickAdapter<MissionListBean,BaseViewHolder> {
	
	public MissionChildAdapter(int layoutResId, List<MissionListBean> data) {
		super(layoutResId, data);
	}
	
	/**
	 * Any status other than 1, including 0 or negative values, shows the finished label and its
	 * color.
	 */
	protected void convertMission(BaseViewHolder holder, MissionListBean bean) {
		
		// status 1 means the mission is not finished yet
		holder.setText(R.id.tv_task_name, bean.getMissionName())
				.setText(R.id.tv_task_score, bean.getGiftIntegral() + "积分")
				.setText(R.id.tv_task_people, bean.getJoinPeopleNum() + "人")
				.setText(R.id.tv_task_statue, bean.getStatus() == 1 ? "未完成" : "已完成")
				.setTextColor(R.id.tv_task_statue, bean.getStatus() == 1 ? 0xFFFF5127 : 0xFF28DF8A);
		
		ImageView imageView = holder.getView(R.id.iv_task);
		// The default home drawable is passed as the fallback image for the icon URL.
		ImageLoader.getInstance().displayImage(mContext, imageView, bean.getIconImg(), R.drawable.icon_default_home);
	}
	
	@Override
	protected void convert(BaseViewHolder holder, MissionListBean item) {
		convertMission(holder, item);
	}
}
