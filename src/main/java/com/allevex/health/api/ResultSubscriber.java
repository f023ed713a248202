/*
 * Consumes a stream of unwrapped API payloads and routes each outcome to two callbacks that a
 * subclass supplies: handleResult for data and showError for a message. onNext passes every item
 * straight through, and onComplete does nothing.
 */
package com.allevex.health.api;

import android.util.Log;

import com.allevex.health.model.event.SessionInvalidEvent;
import com.allevex.health.util.exception.NetworkException;
import com.allevex.health.util.exception.ResultException;
import com.allevex.health.util.exception.ServerException;

import de.greenrobot.event.EventBus;
import io.reactivex.observers.DisposableObserver;

public abstract class ResultSubscriber<T> extends DisposableObserver<T> {

    public abstract void handleResult(T t);

    public abstract void showError(String errorMsg);

    @Override
    public void onNext(T result) {
        handleResult(result);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Maps ResultTransformer's failures. A ServerException (success code but null data) still
     * calls handleResult, with null. A ResultException shows the server's message. A
     * NetworkException, raised for code 1004, posts a SessionInvalidEvent on the default EventBus
     * before showError(null). Any other throwable, such as an I/O failure, shows a fixed
     * network-error text.
     */
    @Override
    public void onError(final Throwable e) {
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
