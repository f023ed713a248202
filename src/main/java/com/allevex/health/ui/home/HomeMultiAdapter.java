/*
 * Renders the home list, where each MultipleItem carries a view type and a data object: a mission
 * summary, a list of banners, or one recommended scheme area. The constructor maps each type to a
 * layout, and convert dispatches on the holder's view type to a bind method that casts the item's
 * data to the matching bean. Mission and recommend rows each build a nested RecyclerView with a
 * child adapter, and taps open mission screens, a banner web page or recommendation screens.
 */
package com.allevex.health.ui.home;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.MultipleItem;
import com.allevex.health.model.home.BannerBean;
import com.allevex.health.model.home.MissionBean;
import com.allevex.health.model.home.RecommendSchemeBean;
import com.allevex.health.model.home.SchemeListBean;
import com.allevex.health.model.home.mission.MissionListBean;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.home.recommend.RecommendActivity;
import com.allevex.health.ui.home.task.MissionDetailActivity;
import com.allevex.health.ui.home.task.MissionListActivity;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.util.decoration.DividerItemDecoration2;
import com.allevex.health.widget.banner.HomeBanner;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.List;

public class HomeMultiAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

	/**
	 * Each type constant is paired with its row layout here, and convertItem must switch on the
	 * same constants.
	 */
	public HomeMultiAdapter(List<MultipleItem> data) {
		super(data);
		addItemType(MultipleItem.HOME_TASK, R.layout.item_home_mission);
		addItemType(MultipleItem.HOME_BANNER, R.layout.item_home_banner);
		addItemType(MultipleItem.HOME_RECOMMEND, R.layout.item_home_recommand);
	}
	
	private void bindMission(BaseViewHolder holder, MultipleItem item) {
		TextView titleView = holder.getView(R.id.tv_task);
		RecyclerView recyclerView = holder.getView(R.id.recycler_view);
		MissionBean missionBean = (MissionBean) item.getData();
		if (missionBean != null) {
			final List<MissionListBean> list = missionBean.getList();
			// A new child adapter and layout manager are created on every bind, but only when the
			// mission list is non-empty.
			if (list != null && list.size() > 0) {
				MissionChildAdapter missionChildAdapter = new MissionChildAdapter(R.layout.item_home_mission_child, list);
				recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
				recyclerView.setAdapter(missionChildAdapter);
				DividerItemDecoration2 decoration = new DividerItemDecoration2(LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.recycle_list_divider_1px));
				decoration.setDrawLastDivider(false);
				// Holders are recycled and this method runs on every bind, so the divider is added
				// only once; without the check each rebind would stack another divider.
				if (recyclerView.getItemDecorationCount() == 0) {
					recyclerView.addItemDecoration(decoration);
				}
	
				missionChildAdapter.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						// The clicked row is looked up in the child adapter's data by position,
						// and its mission type and status are passed to the detail screen.
						MissionListBean bean = (MissionListBean) adapter.getData().get(position);
						if (bean != null) {
							MissionDetailActivity.start(mContext, bean.getMissionType(), bean.getStatus());
						}
					}
				});
			}
			// The count is formatted as finished over total; for example, 3 finished of 5 gives
			// "3/5", which is inserted into the string resource.
			titleView.setText(String.format(mContext.getString(R.string.today_finish_mission), missionBean.getFinishNum() + "/" + missionBean.getTotalNum()));
		}
		
		// The title opens the full mission list even when the item carries no mission data.
		titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MissionListActivity.start(mContext);
			}
		});
	}
	
	private void bindBanner(BaseViewHolder holder, MultipleItem item) {
		final List<BannerBean> data = (List<BannerBean>) item.getData();
		
		//设置广告轮播图
		HomeBanner bvBanner = holder.getView(R.id.bv_banner);
		// With zero or one banner there is nothing to rotate, so auto-scroll and the page
		// indicator are switched off; two or more banners turn both on.
		if (data.size() < 2) {
			
			bvBanner.setAutoScrollEnable(false);
			bvBanner.setIndicatorShow(false);
		} else {
			
			bvBanner.setAutoScrollEnable(true);
			bvBanner.setIndicatorShow(true);
		}
		bvBanner.setTransformerClass(com.flyco.banner.a.a.a_2.class)
				.setSource(data)
				.startScroll();

		bvBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
			@Override
			public void onItemClick(int position) {
				//跳转到广告详情
				WebOptions webOptions = new WebOptions(data.get(position).getUrl());
				webOptions.setNeedsLogin(true);
				BaseHtmlActivity.launch(mContext, webOptions);
			}
		});
	}
	
	private void bindRecommend(BaseViewHolder holder, MultipleItem item) {
		final RecommendSchemeBean recommend = (RecommendSchemeBean) item.getData();
		TextView tvRecommendName = holder.getView(R.id.tv_recommend_name);
		RecyclerView recyclerView = holder.getView(R.id.recycler_view);
		if (recommend != null) {
			tvRecommendName.setText(recommend.getName());
			List<SchemeListBean> list = recommend.getSchemeList();
			if (list != null && list.size() > 0) {
				// Recommended schemes are laid out four per row.
				recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
				RecommendSchemeAdapter adapter = new RecommendSchemeAdapter(R.layout.item_home_recommand_child, list);
				recyclerView.setAdapter(adapter);
			} else {
				recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
				// With no schemes, a fresh adapter with null data still replaces whatever adapter
				// a recycled holder had before.
				RecommendSchemeAdapter adapter = new RecommendSchemeAdapter(R.layout.item_home_recommand_child, null);
				recyclerView.setAdapter(adapter);
			}
			tvRecommendName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The area's name and type are passed to the full recommendation screen.
					RecommendActivity.start(mContext, recommend.getName(), recommend.getType());
				}
			});
		}
	}
	
	
	protected void convertItem(BaseViewHolder holder, MultipleItem item) {
		switch (holder.getItemViewType()) {
			case MultipleItem.HOME_TASK:
				bindMission(holder, item);
				break;
			case MultipleItem.HOME_BANNER:
				bindBanner(holder, item);
				break;
			case MultipleItem.HOME_RECOMMEND:
				bindRecommend(holder, item);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void convert(BaseViewHolder holder, MultipleItem item) {
		convertItem(holder, item);
	}
}
