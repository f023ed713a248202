/*
 * Renders each AddressModel as a list row showing name, phone, full address and a default marker.
 * It also registers child clicks for edit, delete and set-default, which reach the list's
 * child-click listener.
 */
package com.allevex.health.ui.me.setting.address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.AddressModel;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

  public AddressListAdapter(int layoutResId,
      List<AddressModel> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(BaseViewHolder helper, AddressModel item) {
    bindItem(helper, item);
  }

  protected void bindItem(BaseViewHolder holder, AddressModel item) {
    // Appending "" turns the mobile value into text whatever its type. The address parts are
    // joined with no separator, so province A, city B, region C and address D show as ABCD.
    holder.setText(R.id.name_tv, item.getConsignee())
        .setText(R.id.phone_tv, item.getMobile() + "")
        .setText(R.id.address_tv,
            item.getProvinceName() + item.getCityName() + item.getRegionName() + item.getAddress());
    // Only a defaultFlag of 1 gets the selected icon and green label; any other value shows the
    // default icon and grey.
    holder.setImageResource(R.id.iv_check,
        item.getDefaultFlag() == 1 ? R.drawable.icon_check_selected
            : R.drawable.icon_check_default)
        .setTextColor(R.id.tv_default,
            item.getDefaultFlag() == 1 ? 0xFF28DF8A : 0xFF8F8E94)
        .addOnClickListener(R.id.edit_address)
        .addOnClickListener(R.id.drop_address_tv)
        .addOnClickListener(R.id.set_default_ll);
  }
}
