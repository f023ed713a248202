package com.allevex.health.api;

import android.util.Log;

import com.allevex.health.model.event.SessionInvalidEvent;
import com.allevex.health.util.a.NetworkException;
import com.allevex.health.util.a.ResultException;
import com.allevex.health.util.a.ServerException;

import de.greenrobot.event.EventBus;

public abstract class ResultSubscriber<T> extends b.a.f.a_2<T> {

    public abstract void handleResult(T t);

    public abstract void showError(String errorMsg);

    @Override
    public void a_(T result) {
        handleResult(result);
    }

    @Override
    public void c_() {
    }

    @Override
    public void a(final Throwable e) {
        Log.e("====>", e.toString());
        if (e instanceof ServerException) {
            handleResult(null);
        } else if (e instanceof ResultException) {
            showError(e.getMessage());
        } else if (e instanceof NetworkException) {
            EventBus.getDefault().post(new SessionInvalidEvent());
            showError(null);
        } else {
            showError("网络异常，请稍后再试...");
        }
    }
}
