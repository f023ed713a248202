/*
 * Renders one recommended scheme per cell and handles taps on it. A cell shows the name and a
 * participant count, plus either a square icon in expanded mode or a fixed-size recommend image
 * otherwise, chosen by a flag set through setExpanded. A tap records a visit through the API. It
 * then opens a food detail screen for type 2, or, for any other type, reports a mission completion
 * and opens a sports web page that requires login. Each request owns a CompositeDisposable that it
 * clears when the result or error arrives.
 */
package com.allevex.health.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.event.MissionEvent;
import com.allevex.health.model.home.SchemeListBean;
import com.allevex.health.ui.home.recommend.FoodRecommendDetailActivity;
import com.allevex.health.ui.home.recommend.SportHtmlActivity;
import com.allevex.health.util.DensityUtils;
import com.allevex.health.util.ScreenUtils;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.util.glide.ImageLoader;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class RecommendSchemeAdapter extends BaseQuickAdapter<SchemeListBean, BaseViewHolder> {
	
	/**
	 * Starts true, so cells use the square icon layout unless setExpanded(false) is called before
	 * binding.
	 */
	private boolean expanded = true;
	
	public RecommendSchemeAdapter(int layoutResId, List<SchemeListBean> data) {
		super(layoutResId, data);
	}
	
	private void finishMission(final int missionType) {
		final CompositeDisposable subscription = new CompositeDisposable();
		subscription.add(HealthApplication.getInstance().getComponent().getApiService().finishMission(missionType).compose(new ResultTransformer<>())
				.compose(new SchedulerTransformer<>())
				.subscribeWith(new ResultSubscriber<String>() {
					@Override
					public void handleResult(String result) {
						// On success, a MissionEvent with the same type is posted on the default
						// EventBus for any subscriber.
						MissionEvent missionEvent = new MissionEvent();
						missionEvent.missionType = missionType;
						EventBus.getDefault().post(missionEvent);
						// Clearing disposes this request's subscription once it has delivered its
						// result.
						if (subscription != null) {
							subscription.clear();
						}
					}
					
					@Override
					public void showError(String errorMsg) {
						if (subscription != null) {
							subscription.clear();
						}
					}
				})
		);
	}
	
	private void visitScheme(long schemeId) {
		final CompositeDisposable subscription = new CompositeDisposable();
		subscription.add(HealthApplication.getInstance().getComponent().getApiService().recordSchemeVisit(schemeId).compose(new ResultTransformer<>())
				.compose(new SchedulerTransformer<>())
				.subscribeWith(new ResultSubscriber<String>() {
					@Override
					public void showError(String errorMsg) {
						if (subscription != null) {
							subscription.clear();
						}
					}
					
					@Override
					public void handleResult(String result) {
						if (subscription != null) {
							subscription.clear();
						}
					}
				})
		);
	}
	
	protected void convertScheme(BaseViewHolder holder, final SchemeListBean scheme) {
		// Counts of 10000 or more are shown in units of ten thousand with one decimal, so 12345
		// becomes "1.2万人" while 9999 stays "9999人"; type 1 picks the first suffix and any other
		// type the second.
		holder.setText(R.id.tv_name, scheme.getName()).setText(R.id.tv_people, (scheme.getDisplayVisitNum() >= 10000 ? new DecimalFormat("0.0").format((float)scheme.getDisplayVisitNum() / 10000) + "万人" : scheme.getDisplayVisitNum() + "人") + (scheme.getType() == 1 ? "参与" : "采用"));
		ImageView imageView = holder.getView(R.id.iv_image);
		if (expanded) {
			// square cell sized for a four-column grid
			int width = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 30) - DensityUtils.dp2px(mContext, 4) * 8) / 4;
			imageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
			imageView.setPadding(DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 2));
			ImageLoader.getInstance().displayIcon(mContext, imageView, scheme.getIconUrl());
		} else {
			// Collapsed cells use a fixed 96 by 106 dp size and show the recommend image instead
			// of the icon.
			imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 96), DensityUtils.dp2px(mContext, 106)));
			imageView.setPadding(DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 2));
			ImageLoader.getInstance().displayRecommendImage(mContext, imageView, scheme.getRecommendImgUrl());
		}
		
		holder.getView(R.id.ll_scheme).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The visit is recorded before either screen opens, for every type.
				visitScheme(scheme.getId());
				if (scheme.getType() == 2) {
					FoodRecommendDetailActivity.start(mContext, scheme.getId(), scheme.getName(), scheme.getIconUrl());
				} else {
					finishMission(5);
					WebOptions options = new WebOptions("https://sports.example/page/app/healthApp/sports-detail.htm?id=" + scheme.getId());
					options.setNeedsLogin(true);
					options.setTitle(scheme.getName());
					SportHtmlActivity.start(mContext, options);
				}
			}
		});
	}
	
	
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	
	@Override
	protected void convert(BaseViewHolder holder, SchemeListBean scheme) {
		convertScheme(holder, scheme);
	}
}
