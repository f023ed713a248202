/*
 * Connects SettingActivity's five view fields and its onViewClicked handler to the inflated
 * layout. The logout button is looked up once and serves both as a field and as a click source.
 * The address, cache and contact-service rows are kept only as views, so their listeners can be
 * removed later. Each of the four clicks goes through a DebouncingOnClickListener to
 * onViewClicked, which dispatches on the view id. unbind nulls the fields and detaches each
 * listener, and it may run only once.
 */
package com.allevex.health.ui.me.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View logoutView;

  private View addressView;

  private View cacheView;

  private View contactServiceView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.accountText = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'accountText'", TextView.class);
    target.wechatImage = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'wechatImage'", ImageView.class);
    target.qbaoImage = Utils.findRequiredViewAsType(source, R.id.iv_qbao, "field 'qbaoImage'", ImageView.class);
    target.cacheText = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'cacheText'", TextView.class);
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'logoutBtn' and method 'onViewClicked'");
    // castView checks that the found view is a Button before it is assigned.
    target.logoutBtn = Utils.castView(view, R.id.btn_logout, "field 'logoutBtn'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClicked'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onViewClicked'");
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountText = null;
    target.wechatImage = null;
    target.qbaoImage = null;
    target.cacheText = null;
    target.logoutBtn = null;

    // Each listener holds the final target reference, so removing the listeners stops the views
    // from reaching the activity after unbind.
    logoutView.setOnClickListener(null);
    logoutView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
  }
}
