/*
 * Callback taking an int status and an untyped payload that the receiver must cast.
 */
package com.allevex.health.ui.dialog;

public interface DialogListener {
    void onResult(int status, Object data);
}
