/*
 * Binds keyword rows for a discovery category list: each item's name goes into one text view,
 * whose text colour and background follow the item's checked flag.
 */
package com.allevex.health.ui.discovery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.DiscoverCatagoryBean;

import java.util.List;

public class DiscoverCategoryAdapter extends BaseQuickAdapter {

    public DiscoverCategoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Checked keywords get the first colour and the selected tag background, and unchecked ones
     * get the other pair. The click registered on the text view goes to the adapter's child-click
     * listener, not its item-click listener.
     */
    protected void convertKeyword(BaseViewHolder helper, DiscoverCatagoryBean.KeyWordListBean item) {
        helper.setText(R.id.tv_keyword, item.getName())
                .setTextColor(R.id.tv_keyword, item.isChecked() ? -14803160 : -8026205)
                .setBackgroundRes(R.id.tv_keyword, item.isChecked() ? R.drawable.icon_discover_tag_selected : R.drawable.icon_discover_tag_unselected)
                .addOnClickListener(R.id.tv_keyword);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a KeyWordListBean, because any other object fails this cast.
        convertKeyword(helper, (DiscoverCatagoryBean.KeyWordListBean) item);
    }
}
