/*
 * Declares the single result callback the edit-address presenter uses to report back to its view.
 */
package com.allevex.health.ui.me.setting.address;

import com.allevex.health.ui.base.BaseContract;

public class EditAddressContract {

  public interface EditAddressView extends BaseContract.BaseView {
    // 1 after saving, 2 after deleting
    void onSubmitResult(int type);
  }

}
