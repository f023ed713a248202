/*
 * Holds the attached view and a lazily created subscription container. detachView drops the view
 * and then calls unsubscribe, which does nothing if addSubscription was never called.
 */
package com.allevex.health.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends BaseContract.BaseView> {

    protected T view;
    protected CompositeDisposable disposables;

    protected void unsubscribe() {
        if (disposables != null) disposables.clear();
    }

    protected void addSubscription(Disposable subscription) {
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(subscription);
    }

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        unsubscribe();
    }
}
