/*
 * Wires the two @BindView fields of BaseHtmlActivity from the inflated view and fails if either id
 * is missing or holds another view type. unbind nulls the fields again, and a second unbind throws
 * because target has already been cleared.
 */
package com.allevex.health.ui.base;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.jsbridge.DWebView;

public class BaseHtmlActivity_ViewBinding implements Unbinder {
	private BaseHtmlActivity target;

	public BaseHtmlActivity_ViewBinding(BaseHtmlActivity target, View source) {
		this.target = target;

		target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", DWebView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		BaseHtmlActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebView = null;
		target.progressBar = null;
	}
}
