/*
 * Holds the attached view and a lazily created subscription container. detachView drops the view
 * and then calls unsubscribe, which does nothing if addSubscription was never called.
 */
package com.allevex.health.ui.base;

public class BasePresenter<T extends BaseContract.BaseView> {

    protected T view;
    protected b.a.b.a_2 disposables;

    protected void unsubscribe() {
        if (disposables != null) disposables.a();
    }

    protected void addSubscription(b.a.b.b_2 subscription) {
        if (disposables == null) disposables = new b.a.b.a_2();
        disposables.a(subscription);
    }

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        unsubscribe();
    }
}
