/*
 * Runs the address screen's three server calls: delete, set default and fetch list. Each ApiService
 * stream passes through ResultTransformer and then SchedulerTransformer. It is subscribed with a
 * ResultSubscriber, and the subscription is handed to addSubscription so the base presenter holds
 * it. Failures go to view.showError. Delete and set-default both end in view.onAddressChanged, so
 * the view is not told which one succeeded. A view must be attached before any call, because every
 * callback uses view.
 */
package com.allevex.health.ui.me.setting.address;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.AddressModel;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class AddressPresenter extends BasePresenter<AddressContract.AddressView> {

  /**
   * Set only by the constructor, which AddressPresenter_Factory feeds from its provider.
   */
  ApiService repository;

  public AddressPresenter(ApiService repository) {
    this.repository = repository;
  }

  /**
   * Success delivers no data to the view; the returned string is ignored.
   */
  public void deleteAddress(int addressId) {
    addSubscription(repository.deleteAddress(addressId).compose(new ResultTransformer<String>())
        .compose(new SchedulerTransformer<String>())
        .subscribeWith(new ResultSubscriber<String>() {
          @Override public void showError(String message) {
            view.showError(message);
          }

          @Override public void handleResult(String data) {
            view.onAddressChanged();
          }
        }));
  }

  public void setDefaultAddress(int addressId) {
    addSubscription(repository.setDefaultAddress(addressId)
        .compose(new ResultTransformer<String>())
        .compose(new SchedulerTransformer<String>())
        .subscribeWith(new ResultSubscriber<String>() {
          @Override public void showError(String message) {
            view.showError(message);
          }

          @Override public void handleResult(String data) {
            view.onAddressChanged();
          }
        }));
  }

  /**
   * The fetched list is passed to the view unchanged, with no filtering or sorting.
   */
  public void loadAddressList() {
    addSubscription(repository.listAddresses()
        .compose(new ResultTransformer<List<AddressModel>>())
        .compose(new SchedulerTransformer<List<AddressModel>>())
        .subscribeWith(new ResultSubscriber<List<AddressModel>>() {
          @Override public void showError(String message) {
            view.showError(message);
          }

          // This is a local helper, not an override; handleResult forwards to the view through it.
          public void showAddressList(List<AddressModel> data) {
            view.showAddressList(data);
          }

          @Override public void handleResult(List<AddressModel> data) {
            showAddressList(data);
          }
        }));
  }
}
