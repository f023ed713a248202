/*
 * Builds one page of the home carousel per call: BaseBanner asks onCreateItemView for a position,
 * and the view is filled from the matching BannerBean in the inherited mDatas list.
 */
package com.allevex.health.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.allevex.health.model.home.BannerBean;
import com.allevex.health.util.glide.ImageLoader;
import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * 首页轮播图，每页显示一张图片
 */
public class HomeBanner extends BaseBanner<BannerBean, HomeBanner> {

    public HomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // position indexes mDatas directly, so it must lie inside the data list BaseBanner was
        // given.
        BannerBean banner = mDatas.get(position);
        imageView.setContentDescription(banner.getName());
        ImageLoader.getInstance().displayImage(getContext(), imageView, banner.getImgUrl());
        return imageView;
    }
}
