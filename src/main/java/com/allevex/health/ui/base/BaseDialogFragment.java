/*
 * Base for bottom-style dialogs. onCreateView inflates the subclass layout without a title and
 * binds its views. onStart makes the window full width and transparent and, by default, animates
 * it from the bottom. Back presses dismiss it through onKey, and the binding made in onCreateView
 * is released in onDestroy. The TYPE constants and dialogListener are for subclasses and callers;
 * nothing here reads them.
 */
package com.allevex.health.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allevex.health.R;
import com.allevex.health.ui.dialog.DialogListener;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
	public static int TYPE_0 = 0;
	public static int TYPE_CITY = 1;
	public static int TYPE_GENDER = 2;
	public static int TYPE_BIRTHDAY = 3;
	public static int TYPE_HEIGHT = 4;
	public static int TYPE_CONFIRM = 5;
	public static int TYPE_CAMERA = 6;
	public static int TYPE_GALLERY = 7;
	public static int TYPE_DRINKING = 8;
	public static int TYPE_DRINKING_CUSTOM = 9;
	public static int TYPE_DRINKING_SHARE = 10;
	public static int TYPE_WEIGHT = 11;

	private Unbinder unbinder;
	protected Dialog dialog;
	protected DialogListener dialogListener;

	public void setDialogListener(DialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(getLayoutId(), container);
		//container -> parameters for the layout
		unbinder = ButterKnife.bind(this, view);
		initViews(view);
		return view;
	}
	@Override public void onDestroy() {
		super.onDestroy();
		this.dialog = null;
		unbinder.unbind();
	}

	/**对话框按后退键关闭**/
	@Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && dialog != null)
			dialog.dismiss();
		// Returning false lets the dialog's default key handling still run after the dismiss.
		return false;
	}

	@Override public void onStart() {
		super.onStart();
		// getDialog is null when the fragment is used as a plain embedded view, hence the check.
		dialog = getDialog();
		if (dialog != null) {
			dialog.setOnKeyListener(this);
			dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			// setCancelable governs both back-key and outside-touch cancel; even when it is false,
			// onKey still dismisses on back.
			dialog.setCancelable(shouldCancelOnTouchOutside());

			if (this.hasBottomAnimation()) {
				Window window = dialog.getWindow();
				window.setWindowAnimations(R.style.DialogBottomStyle);
				WindowManager.LayoutParams wl = window.getAttributes();
				wl.x = 0;
				// y takes the full display height, which pushes the window down to the bottom
				// edge.
				wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
				wl.width = WindowManager.LayoutParams.MATCH_PARENT;
				wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
				dialog.onWindowAttributesChanged(wl);
			}
		}
	}

	protected boolean shouldCancelOnTouchOutside() {
		return true;
	}

	/**
	 * Subclasses return false to keep the default window position without the bottom animation.
	 */
	protected boolean hasBottomAnimation() {
		return true;
	}

	/**
	 * 子类应该实现该方法，返回Dialog内容区域的布局ID
	 */
	protected abstract int getLayoutId();

	protected abstract void initViews(View view);
}
