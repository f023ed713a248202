package com.allevex.health.ui.dialog;

public interface ShareCallback {
    void onResult(int status, Object data);
}
