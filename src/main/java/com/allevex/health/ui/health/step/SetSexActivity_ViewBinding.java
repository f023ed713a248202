/*
 * Copies the sex screen's radio views into the activity's fields and routes clicks on the next
 * button to onClick. It throws as soon as a required id is missing from the layout. unbind
 * reverses this and may run only once.
 */
package com.allevex.health.ui.health.step;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class SetSexActivity_ViewBinding implements Unbinder {
  private SetSexActivity target;

  private View view;

  public SetSexActivity_ViewBinding(final SetSexActivity target, View source) {
    this.target = target;

    View view;
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    this.view = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which limits double submissions from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetSexActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;

    // Removes the listener so the button no longer holds a reference to the finished activity.
    view.setOnClickListener(null);
    view = null;
  }
}
