/*
 * Connects LoginActivity's annotated fields and handlers to the inflated layout and later undoes
 * the connection. The constructor looks up each required view by id and casts it into the
 * activity's fields. It attaches a text watcher that forwards to afterMobileInput and debouncing
 * click listeners that forward to onViewClicked, and keeps each view that got a listener. unbind
 * clears the fields, detaches those same listeners and may run only once.
 */
package com.allevex.health.ui.login;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.verify.KurtEditText;

public class LoginActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind, which uses null as the marker that bindings are already gone.
	 */
	private LoginActivity target;
	/**
	 * The watcher and each view that got a listener are held only so unbind can detach exactly
	 * what the constructor attached.
	 */
	private TextWatcher mobileTextWatcher;
	private View mobileEditView;
	private View sendVerifyCodeView;
	private View linkView;
	private View secondView;
	private View qbaoView;
	private View wechatView;
	private View loginView;
	private View nextView;
	private View bindView;
	
	public LoginActivity_ViewBinding(LoginActivity target, View view) {
		this.target = target;
		target.flipper = Utils.findRequiredViewAsType(view, R.id.view_flipper, "field 'flipper'", ViewFlipper.class);
		// Looked up as a plain View first because the id feeds both a field and a method; the
		// description string goes into the error raised when the layout lacks this id.
		View mobileEdit = Utils.findRequiredView(view, R.id.et_mobile, "field 'mobileEdit' and method 'afterMobileInput'");
		target.mobileEdit = Utils.castView(mobileEdit, R.id.et_mobile, "field 'mobileEdit'", TextInputEditText.class);
		mobileEditView = mobileEdit;
		// Only afterTextChanged does work: it passes the edited text to afterMobileInput, so the
		// check mark updates after every edit.
		mobileTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
			}
			@Override
			public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4)
			{
			}
			@Override
			public void afterTextChanged(Editable p1) {
				target.afterMobileInput(p1);
			}
		};
		((TextView) mobileEdit).addTextChangedListener(mobileTextWatcher);
		target.verifyCodeEdit = Utils.findRequiredViewAsType(view, R.id.et_verify_code, "field 'verifyCodeEdit'", TextInputEditText.class);
		// Eight views are wired to onViewClicked in this constructor; a case added to that switch
		// is never reached unless its view is wired the same way here.
		View sendVerifyCode = Utils.findRequiredView(view, R.id.tv_send_verify_code, "field 'sendVerifyCodeText' and method 'onViewClicked'");
		target.sendVerifyCodeText = Utils.castView(sendVerifyCode, R.id.tv_send_verify_code, "field 'sendVerifyCodeText'", TextView.class);
		sendVerifyCodeView = sendVerifyCode;
		// The debouncing listener keeps rapid repeated taps from all reaching onViewClicked; the
		// clicked view is passed through, and its id selects the switch case.
		sendVerifyCode.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});
		target.mobileRightImage = Utils.findRequiredViewAsType(view, R.id.iv_mobile_right, "field 'mobileRightImage'", ImageView.class);
		View link = Utils.findRequiredView(view, R.id.tv_link, "field 'linkText' and method 'onViewClicked'");
		target.linkText = Utils.castView(link, R.id.tv_link, "field 'linkText'", TextView.class);
		linkView = link;
		link.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});
		target.avatarImage = Utils.findRequiredViewAsType(view, R.id.iv_avater, "field 'avatarImage'", ImageView.class);
		target.nickNameText = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'nickNameText'", TextView.class);
		target.bindMobileEdit = Utils.findRequiredViewAsType(view, R.id.et_bind_mobile, "field 'bindMobileEdit'", TextInputEditText.class);
		target.bindMsgText = Utils.findRequiredViewAsType(view, R.id.tv_bind_msg, "field 'bindMsgText'", TextView.class);
		target.bindVerifyCodeText = Utils.findRequiredViewAsType(view, R.id.et_bind_verify_code, "field 'bindVerifyCodeText'", KurtEditText.class);
		View second = Utils.findRequiredView(view, R.id.btn_second, "field 'secondText' and method 'onViewClicked'");
		target.secondText = Utils.castView(second, R.id.btn_second, "field 'secondText'", TextView.class);
		secondView = second;
		second.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});
		// Views bound only for clicks have no target field, so unbind detaches their listener
		// without clearing anything on the activity.
		View qbao = Utils.findRequiredView(view, R.id.iv_qbao, "method 'onViewClicked'");
		qbaoView = qbao;
		qbao.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});
		View wechat = Utils.findRequiredView(view, R.id.iv_wechat, "method 'onViewClicked'");
		wechatView = wechat;
		wechat.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});
		View login = Utils.findRequiredView(view, R.id.btn_login, "method 'onViewClicked'");
		loginView = login;
		login.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});
		View next = Utils.findRequiredView(view, R.id.btn_next, "method 'onViewClicked'");
		nextView = next;
		next.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});
		View bind = Utils.findRequiredView(view, R.id.btn_bind, "method 'onViewClicked'");
		bindView = bind;
		bind.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});
		// Order matters: iv_anim1 to iv_anim4 line up by index with the animation resources that
		// startAnimations applies.
		target.animImageList = Utils.listOf(
			Utils.findRequiredViewAsType(view, R.id.iv_anim1, "field 'animImageList'", ImageView.class), 
			Utils.findRequiredViewAsType(view, R.id.iv_anim2, "field 'animImageList'", ImageView.class), 
			Utils.findRequiredViewAsType(view, R.id.iv_anim3, "field 'animImageList'", ImageView.class), 
			Utils.findRequiredViewAsType(view, R.id.iv_anim4, "field 'animImageList'", ImageView.class));
	}

	@Override
	public void unbind() {
		LoginActivity target = this.target;
		if (target == null) {
			// A second unbind lands here, because the first one cleared target.
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields so that a failure partway still makes a repeat call throw
		// instead of running twice.
		this.target = null;
		target.flipper = null;
		target.mobileEdit = null;
		target.verifyCodeEdit = null;
		target.sendVerifyCodeText = null;
		target.mobileRightImage = null;
		target.linkText = null;
		target.avatarImage = null;
		target.nickNameText = null;
		target.bindMobileEdit = null;
		target.bindMsgText = null;
		target.bindVerifyCodeText = null;
		target.secondText = null;
		target.animImageList = null;
		((TextView)mobileEditView).removeTextChangedListener(mobileTextWatcher);
		mobileTextWatcher = null;
		mobileEditView = null;
		sendVerifyCodeView.setOnClickListener(null);
		sendVerifyCodeView = null;
		linkView.setOnClickListener(null);
		linkView = null;
		secondView.setOnClickListener(null);
		secondView = null;
		qbaoView.setOnClickListener(null);
		qbaoView = null;
		wechatView.setOnClickListener(null);
		wechatView = null;
		loginView.setOnClickListener(null);
		loginView = null;
		nextView.setOnClickListener(null);
		nextView = null;
		bindView.setOnClickListener(null);
		bindView = null;
	}
}
