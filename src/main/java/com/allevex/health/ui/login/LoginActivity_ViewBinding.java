package com.allevex.health.ui.login;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;

import com.allevex.health.R;
import com.allevex.health.widget.verify.KurtEditText;

public class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;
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
		target.flipper = butterknife.a.c_2.a(view, R.id.view_flipper, "field 'flipper'", ViewFlipper.class);
		View mobileEdit = butterknife.a.c_2.a(view, R.id.et_mobile, "field 'mobileEdit' and method 'afterEmailInput'");
		target.mobileEdit = butterknife.a.c_2.b(mobileEdit, R.id.et_mobile, "field 'mobileEdit'", TextInputEditText.class);
		mobileEditView = mobileEdit;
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
				target.afterEmailInput(p1);
			}
		};
		((TextView) mobileEdit).addTextChangedListener(mobileTextWatcher);
		target.verifyCodeEdit = butterknife.a.c_2.a(view, R.id.et_verify_code, "field 'verifyCodeEdit'", TextInputEditText.class);
		View sendVerifyCode = butterknife.a.c_2.a(view, R.id.tv_send_verify_code, "field 'sendVerifyCodeText' and method 'onViewClicked'");
		target.sendVerifyCodeText = butterknife.a.c_2.b(sendVerifyCode, R.id.tv_send_verify_code, "field 'sendVerifyCodeText'", TextView.class);
		sendVerifyCodeView = sendVerifyCode;
		sendVerifyCode.setOnClickListener(new butterknife.a.a_2() {
			@Override
			public void a(View p1) {
				target.onViewClicked(p1);
			}
		});
		target.mobileRightImage = butterknife.a.c_2.a(view, R.id.iv_mobile_right, "field 'mobileRightImage'", ImageView.class);
		View link = butterknife.a.c_2.a(view, R.id.tv_link, "field 'linkText' and method 'onViewClicked'");
		target.linkText = butterknife.a.c_2.b(link, R.id.tv_link, "field 'linkText'", TextView.class);
		linkView = link;
		link.setOnClickListener(new butterknife.a.a_2() {
			@Override
			public void a(View p1) {
				target.onViewClicked(p1);
			}
		});
		target.avaterImage = butterknife.a.c_2.a(view, R.id.iv_avater, "field 'avaterImage'", ImageView.class);
		target.nickNameText = butterknife.a.c_2.a(view, R.id.tv_nickname, "field 'nickNameText'", TextView.class);
		target.bindMobileEdit = butterknife.a.c_2.a(view, R.id.et_bind_mobile, "field 'bindMobileEdit'", TextInputEditText.class);
		target.bindMsgText = butterknife.a.c_2.a(view, R.id.tv_bind_msg, "field 'bindMsgText'", TextView.class);
		target.bindVerifyCodeText = butterknife.a.c_2.a(view, R.id.et_bind_verify_code, "field 'bindVerifyCodeText'", KurtEditText.class);
		View second = butterknife.a.c_2.a(view, R.id.btn_second, "field 'secondText' and method 'onViewClicked'");
		target.secondText = butterknife.a.c_2.b(second, R.id.btn_second, "field 'secondText'", TextView.class);
		secondView = second;
		second.setOnClickListener(new butterknife.a.a_2() {
			@Override
			public void a(View p1) {
				target.onViewClicked(p1);
			}
		});
		View qbao = butterknife.a.c_2.a(view, R.id.iv_qbao, "method 'onViewClicked'");
		qbaoView = qbao;
		qbao.setOnClickListener(new butterknife.a.a_2() {
			@Override
			public void a(View p1) {
				target.onViewClicked(p1);
			}
		});
		View wechat = butterknife.a.c_2.a(view, R.id.iv_wechat, "method 'onViewClicked'");
		wechatView = wechat;
		wechat.setOnClickListener(new butterknife.a.a_2() {
			@Override
			public void a(View p1) {
				target.onViewClicked(p1);
			}
		});
		View login = butterknife.a.c_2.a(view, R.id.btn_login, "method 'onViewClicked'");
		loginView = login;
		login.setOnClickListener(new butterknife.a.a_2() {
			@Override
			public void a(View p1) {
				target.onViewClicked(p1);
			}
		});
		View next = butterknife.a.c_2.a(view, R.id.btn_next, "method 'onViewClicked'");
		nextView = next;
		next.setOnClickListener(new butterknife.a.a_2() {
			@Override
			public void a(View p1) {
				target.onViewClicked(p1);
			}
		});
		View bind = butterknife.a.c_2.a(view, R.id.btn_bind, "method 'onViewClicked'");
		bindView = bind;
		bind.setOnClickListener(new butterknife.a.a_2() {
			@Override
			public void a(View p1) {
				target.onViewClicked(p1);
			}
		});
		target.animImageList = butterknife.a.c_2.a(new ImageView[]{
			butterknife.a.c_2.a(view, R.id.iv_anim1, "field 'animImageList'", ImageView.class), 
			butterknife.a.c_2.a(view, R.id.iv_anim2, "field 'animImageList'", ImageView.class), 
			butterknife.a.c_2.a(view, R.id.iv_anim3, "field 'animImageList'", ImageView.class), 
			butterknife.a.c_2.a(view, R.id.iv_anim4, "field 'animImageList'", ImageView.class)});
	}

	@Override
	public void unbind() {
		LoginActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.flipper = null;
		target.mobileEdit = null;
		target.verifyCodeEdit = null;
		target.sendVerifyCodeText = null;
		target.mobileRightImage = null;
		target.linkText = null;
		target.avaterImage = null;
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
