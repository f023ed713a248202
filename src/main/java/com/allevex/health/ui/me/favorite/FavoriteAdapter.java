/*
 * Binds each FavoriteBean to a list row: the resource name and nutritional value go into the two
 * text views, and the cover image loads from its URL. The favorite icon is registered as a
 * child-click target. Taps on it go to the item-child listener that MineFavoriteActivity installs,
 * and taps elsewhere on the row reach the ordinary item listener.
 */
package com.allevex.health.ui.me.favorite;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.mine.FavoriteBean;
import com.allevex.health.util.glide.ImageLoader;

import java.util.List;

public class FavoriteAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> {

    public FavoriteAdapter(int layoutResId, List<FavoriteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, FavoriteBean item) {
        helper.setText(R.id.tv_name, item.getResourceName())
                .setText(R.id.tv_desc, item.getNutritionalValue())
                .addOnClickListener(R.id.iv_favorite);
        ImageLoader.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_cover), item.getCoverImgUrl());
    }

}
