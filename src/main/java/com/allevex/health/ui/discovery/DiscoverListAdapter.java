/*
 * Renders the discovery feed, which mixes two row kinds registered with separate layouts in the
 * constructor. Each row is a MultipleItem, and its view type selects the binder. News rows get a
 * title, summary, date, read count and a row of thumbnails built at bind time. Advertisement rows
 * get a title and one rounded image. The data object inside each item is cast to the bean type
 * that matches its view type.
 */
package com.allevex.health.ui.discovery;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.DiscoverListBean;
import com.allevex.health.model.MultipleItem;
import com.allevex.health.util.ScreenUtils;
import com.allevex.health.util.glide.ImageLoader;

import java.util.List;

/**
 * Item type 1 is an advertisement, item type 2 is a news entry.
 */
public class DiscoverListAdapter extends BaseMultiItemQuickAdapter {

    public DiscoverListAdapter(List data) {
        super(data);
        addItemType(MultipleItem.DISCOVER_ADS, R.layout.item_discover_advertises);
        addItemType(MultipleItem.DISCOVER_NEWS, R.layout.item_discover_news);
    }

    /**
     * Rows are recycled, so the image container is emptied first; otherwise thumbnails from an
     * earlier news item would stay and pile up.
     */
    private void convertNews(BaseViewHolder helper, MultipleItem item) {
        DiscoverListBean.NewsBean data = (DiscoverListBean.NewsBean) item.getData();
        helper.setText(R.id.tv_title, data.getName())
                .setText(R.id.tv_content, data.getContentInfo())
                .setText(R.id.tv_date, data.getPublicTime())
                .setText(R.id.tv_read, data.getClickCount() + "人阅读");
        LinearLayout llImages = helper.getView(R.id.ll_images);
        llImages.removeAllViews();
        List<String> urls = data.getImgUrls();
        // getImgUrls must return a list, not null; an empty list leaves the row without
        // thumbnails.
        for (int i = 0; i < urls.size(); ++i) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each thumbnail is a square a quarter of the screen width, with 8 pixels of margin on
            // every side. For example, a 1080-pixel screen gives 270-by-270 views.
            int width = ScreenUtils.getScreenWidth(mContext) / 4;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            params.setMargins(8, 8, 8, 8);
            imageView.setLayoutParams(params);
            ImageLoader.getInstance().displayRoundedImage(mContext, imageView, urls.get(i));
            llImages.addView(imageView);
        }
    }

    private void convertAdvertise(BaseViewHolder helper, MultipleItem item) {
        DiscoverListBean.AdvertisesBean data = (DiscoverListBean.AdvertisesBean) item.getData();
        helper.setText(R.id.tv_title, data.getName());
        // The advertisement layout supplies a fixed image view, so no views are created here,
        // unlike the news binder.
        ImageLoader.getInstance().displayRoundedImage(mContext, (ImageView) helper.getView(R.id.iv_ads), data.getImageUrl());
    }

    protected void convertItem(BaseViewHolder helper, MultipleItem item) {
        // Dispatch uses the holder's view type, not a field read from the item; any unregistered
        // type leaves the row unbound.
        switch (helper.getItemViewType()) {
            case MultipleItem.DISCOVER_NEWS:
                convertNews(helper, item);
                break;
            case MultipleItem.DISCOVER_ADS:
                convertAdvertise(helper, item);
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (MultipleItem) item);
    }
}
