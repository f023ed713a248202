/*
 * Declares the callbacks the address-list presenter uses to report its results, alongside the base
 * view's error reporting.
 */
package com.allevex.health.ui.me.setting.address;

import com.allevex.health.model.AddressModel;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class AddressContract {

  public interface AddressView extends BaseContract.BaseView {
    // Called after an address was deleted or made the default one.
    void onAddressChanged();

    void showAddressList(List<AddressModel> data);
  }
}
