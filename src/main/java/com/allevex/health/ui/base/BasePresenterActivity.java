/*
 * Adds a presenter that subclasses set, detaches it after the base teardown, and finishes the
 * screen when an ExitEvent arrives through EventBus.
 */
package com.allevex.health.ui.base;

import com.allevex.health.model.event.ExitEvent;

public abstract class BasePresenterActivity<T extends BasePresenter> extends BaseActivity {
	protected T presenter;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.presenter != null)
			this.presenter.detachView();
	}

	public void onEventMainThread(ExitEvent event) {
		finish();
	}
}
