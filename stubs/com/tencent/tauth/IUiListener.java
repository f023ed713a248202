/*
 * Stand-in for the Tencent QQ SDK, a sign-in and share service that can't be had here: told how
 * a request ended.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
