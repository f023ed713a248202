/*
 * Runs the edit-address screen's save and delete requests. Both pass through the same result and
 * scheduler transformers, and both register their subscription with addSubscription. Success is
 * reported to the view as a numeric code, and failure through showError.
 */
package com.allevex.health.ui.me.setting.address;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.ui.base.BasePresenter;

import java.util.Map;

public class EditAddressPresenter extends BasePresenter<EditAddressContract.EditAddressView> {

  /**
   * There is no constructor argument for this field; EditAddressPresenter_MembersInjector fills it
   * after construction, so calls made before injection would see null.
   */
  ApiService repository;

  /**
   * Calls deleteAddress with type as the address id; success reports code 2.
   */
  public void loadAddress(int type) {
    addSubscription(repository.deleteAddress(type)
        .compose(new ResultTransformer<String>())
        .compose(new SchedulerTransformer<String>())
        .subscribeWith(new ResultSubscriber<String>() {
          @Override public void showError(String message) {
            view.showError(message);
          }

          @Override public void handleResult(String data) {
            view.onSubmitResult(2);
          }
        }));
  }

  /**
   * param is forwarded unchanged to addAddress, so its keys are whatever the caller built.
   */
  public void saveAddress(Map<String, Object> param) {
    addSubscription(repository.addAddress(param)
        .compose(new ResultTransformer<String>())
        .compose(new SchedulerTransformer<String>())
        .subscribeWith(new ResultSubscriber<String>() {
          @Override public void showError(String message) {
            view.showError(message);
          }

          @Override public void handleResult(String data) {
            view.onSubmitResult(1);
          }
        }));
  }
}
