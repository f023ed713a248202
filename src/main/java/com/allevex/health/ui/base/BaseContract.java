/*
 * Groups the screen contracts; BaseView requires only a showError callback that takes the message.
 */
package com.allevex.health.ui.base;

public class BaseContract {
	public interface BaseView {
		void showError(String errorMessage);
	}
}
