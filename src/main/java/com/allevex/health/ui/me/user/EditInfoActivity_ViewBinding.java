/*
 * Binds the views of EditInfoActivity's layout to the activity's fields and sends every click on
 * them to one handler, target.onViewClick. The constructor looks up each view by id and casts the
 * ones the activity keeps as fields. It also keeps a private reference to every clickable view so
 * that unbind can later detach the listeners. unbind may run only once, and afterwards both the
 * activity fields and these references are null.
 */
package com.allevex.health.ui.me.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private EditInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field for the same view
   * is set separately.
   */
  private View genderView;
  private View ageView;
  private View heightView;
  private View weightView;
  private View cityView;
  private View cameraView;
  private View saveView;

  public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the exception ButterKnife throws when the id is
    // missing from source or the view has the wrong type.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarImage'", ImageView.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'userNameEdit'", EditText.class);
    // The gender view is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener; age, height, weight and city follow the same pattern.
    View view = Utils.findRequiredView(source, R.id.tv_gender, "field 'genderText' and method 'onViewClick'");
    target.genderText = Utils.castView(view, R.id.tv_gender, "field 'genderText'", TextView.class);
    genderView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a double tap on any bound view calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'ageText' and method 'onViewClick'");
    target.ageText = Utils.castView(view, R.id.tv_age, "field 'ageText'", TextView.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'heightText' and method 'onViewClick'");
    target.heightText = Utils.castView(view, R.id.tv_height, "field 'heightText'", TextView.class);
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'weightText' and method 'onViewClick'");
    target.weightText = Utils.castView(view, R.id.tv_weight, "field 'weightText'", TextView.class);
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'cityText' and method 'onViewClick'");
    target.cityText = Utils.castView(view, R.id.tv_city, "field 'cityText'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Camera and save have no activity field and are bound only for clicks, so onViewClick has to
    // tell all seven views apart by their id.
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second unbind throws instead of running on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;
    target.userNameEdit = null;
    target.genderText = null;
    target.ageText = null;
    target.heightText = null;
    target.weightText = null;
    target.cityText = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    genderView.setOnClickListener(null);
    genderView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
