/*
 * Binds ShopFragment's web view, refresh layout and status-bar spacer by id when constructed and
 * sets them to null on unbind, which may run only once.
 */
package com.allevex.health.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.MySwipeRefreshLayout;
import com.allevex.health.widget.jsbridge.DWebView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", DWebView.class);
    target.my_swipe = Utils.findRequiredViewAsType(source, R.id.my_swipe, "field 'my_swipe'", MySwipeRefreshLayout.class);
    // The spacer is used only as a plain View, so it is bound without a type cast.
    target.statueView = Utils.findRequiredView(source, R.id.view_statue, "field 'statueView'");
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.my_swipe = null;
    target.statueView = null;
  }
}
