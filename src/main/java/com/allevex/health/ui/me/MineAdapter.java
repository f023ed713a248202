/*
 * Binds each MineInfo to one cell of the profile menu grid by setting its title text and icon from
 * the item's resource ids. convert only forwards to bindItem, so a subclass can change the binding
 * by overriding that one method.
 */
package com.allevex.health.ui.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.MineInfo;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineInfo, BaseViewHolder> {

    public MineAdapter(int layoutResId, List<MineInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineInfo item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, MineInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setImageResource(R.id.iv_icon, item.getIcon());
    }

}
