/*
 * Wires MainActivity's tab views, its click handler and its colors to an inflated view tree, and
 * clears them again on unbind. The constructor looks up each required view by id and casts it to
 * the expected type. The four tab containers also serve as click targets and are kept in fields so
 * that unbind can detach their listeners. Colors are resolved from the source view's context.
 * unbind may run only once; a second call throws.
 */
package com.allevex.health.ui.main;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. Its being null is the guard that makes a repeated unbind throw.
   */
  private MainActivity target;

  /**
   * The containers are kept separately because unbind nulls the target's fields before it removes
   * the listeners.
   */
  private View homeClickView;
  private View discoverClickView;
  private View shopClickView;
  private View mineClickView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, when the id is absent or the view has another type.
    target.homeImage = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'homeImage'", ImageView.class);
    target.homeText = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'homeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_home, "field 'homeLayout' and method 'onViewClicked'");
    target.homeLayout = Utils.castView(view, R.id.ll_tab_home, "field 'homeLayout'", LinearLayout.class);
    homeClickView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked.
    // All four containers share that one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.discoverImage = Utils.findRequiredViewAsType(source, R.id.iv_tab_discover, "field 'discoverImage'", ImageView.class);
    target.discoverText = Utils.findRequiredViewAsType(source, R.id.tv_tab_discover, "field 'discoverText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_discover, "field 'discoverLayout' and method 'onViewClicked'");
    target.discoverLayout = Utils.castView(view, R.id.ll_tab_discover, "field 'discoverLayout'", LinearLayout.class);
    discoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.iv_tab_shop, "field 'shopImage'", ImageView.class);
    target.shopText = Utils.findRequiredViewAsType(source, R.id.tv_tab_shop, "field 'shopText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_shop, "field 'shopLayout' and method 'onViewClicked'");
    target.shopLayout = Utils.castView(view, R.id.ll_tab_shop, "field 'shopLayout'", LinearLayout.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineImage = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'mineImage'", ImageView.class);
    target.mineText = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'mineText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_mine, "field 'mineLayout' and method 'onViewClicked'");
    target.mineLayout = Utils.castView(view, R.id.ll_tab_mine, "field 'mineLayout'", LinearLayout.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Colors are read once here and not refreshed later.
    Context context = source.getContext();

    target.selectedBackground = ContextCompat.getColor(context, R.color.color_tab_selected_background);
    target.normalBackground = ContextCompat.getColor(context, R.color.color_tab_normal_background);
    target.selectedText = ContextCompat.getColor(context, R.color.color_tab_selected_text);
    target.normalText = ContextCompat.getColor(context, R.color.color_tab_normal_text);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the field can be nulled before the views are cleared.
    MainActivity target=this.target;
    if(target==null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target=null;

    target.homeImage=null;
    target.homeText=null;
    target.homeLayout=null;
    target.discoverImage=null;
    target.discoverText=null;
    target.discoverLayout=null;
    target.shopImage=null;
    target.shopText=null;
    target.shopLayout=null;
    target.mineImage=null;
    target.mineText=null;
    target.mineLayout=null;

    // Removing the listeners stops these views from holding references back to the activity.
    homeClickView.setOnClickListener(null);
    homeClickView=null;
    discoverClickView.setOnClickListener(null);
    discoverClickView=null;
    shopClickView.setOnClickListener(null);
    shopClickView=null;
    mineClickView.setOnClickListener(null);
    mineClickView=null;
  }
}
