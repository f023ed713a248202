/*
 * Connects EditAddressActivity's views to its fields and sends clicks on the area text, the save
 * button and the two add icons to the activity's single onViewClicked method, using ButterKnife's
 * Utils lookups. The constructor must run after the activity's layout is in source, because every
 * required lookup throws if its id is missing. unbind undoes this: it nulls the activity's view
 * fields, removes the four listeners and drops its own references, so a second unbind fails.
 */
package com.allevex.health.ui.me.setting.address;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private EditAddressActivity target;

  /**
   * Views that get listeners are kept here only so unbind can remove those listeners later.
   */
  private View areaView;

  private View saveView;

  private View addReceiverView;

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, stored in its field, and then given a
    // listener.
    View view;
    target.receiverEdit = Utils.findRequiredViewAsType(source, R.id.et_receive_man, "field 'receiverEdit'", EditText.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobileEdit'", EditText.class);
    // tv_area is both a field and a click target, so it is found untyped first and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'areaText' and method 'onViewClicked'");
    target.areaText = Utils.castView(view, R.id.tv_area, "field 'areaText'", TextView.class);
    areaView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailAddressEdit = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'detailAddressEdit'", EditText.class);
    target.defautLayout = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'defautLayout'", RelativeLayout.class);
    target.defaultSwitchl = Utils.findRequiredViewAsType(source, R.id.sv_default, "field 'defaultSwitchl'", Switch.class);
    // The save button has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_receiver, "method 'onViewClicked'");
    addReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_mobile, "method 'onViewClicked'");
    addMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Declared after the constructor but still assigned there, and read by unbind.
   */
  private View addMobileView;

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of running on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiverEdit = null;
    target.mobileEdit = null;
    target.areaText = null;
    target.detailAddressEdit = null;
    target.defautLayout = null;
    target.defaultSwitchl = null;

    // Removing each listener breaks the view's reference to the captured activity before the
    // reference itself is dropped.
    areaView.setOnClickListener(null);
    areaView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addReceiverView.setOnClickListener(null);
    addReceiverView = null;
    addMobileView.setOnClickListener(null);
    addMobileView = null;
  }
}
