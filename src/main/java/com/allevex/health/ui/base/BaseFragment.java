/*
 * Base for fragments that inflate a layout, bind views with ButterKnife, receive injected
 * dependencies and load their data lazily. onCreateView inflates and binds, onViewCreated injects
 * from the application component, registers with EventBus and then calls initViews, and
 * onDestroyView undoes the registration and the binding. loadData runs once both onActivityCreated
 * and the first setUserVisibleHint(true) have happened, in either order.
 */
package com.allevex.health.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allevex.health.HealthApplication;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.model.event.LoginInfoEvent;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment {

    // 是否需要重新加载UI
    private boolean pendingFirstLoad = true;
    // Fragment是否已被创建
    private boolean activityCreated = false;

    protected Unbinder unbinder;

    /**
     * 设置重载UI的方式
     */
    private synchronized void loadIfReady() {
        // The second of the two calls runs loadData. For example, if the page becomes visible
        // first, the flag is set; when onActivityCreated follows, it finds the flag true and
        // loads. Any later onActivityCreated call also reaches this branch.
        if (activityCreated) {
            loadData();
        } else {
            activityCreated = true;
        }
    }

    protected abstract void loadData();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * 注入component
     */
    protected abstract void inject(ComponentProvider componentProvider);

    /**
     * 登录验证成功后回调函数
     */
    protected void onLoggedIn() {
    }

    /**
     * 在view显示时回调
     */
    public void onVisible() {
        if (pendingFirstLoad) {
            pendingFirstLoad = false;
            loadIfReady();
        }
    }

    /**
     * 当view隐藏时的回调
     */
    public void onInvisible() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadIfReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated, so each view lifetime registers once.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * EventBus delivers LoginInfoEvent posts here on the main thread while the fragment is
     * registered, that is, between onViewCreated and onDestroyView.
     */
    public void onEventMainThread(LoginInfoEvent loginInfo) {
        if (loginInfo.isLogin)
            onLoggedIn();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ComponentProvider component = HealthApplication.getInstance().getComponent();
        // Injection comes before initViews so that subclasses can use injected members when they
        // set up their views.
        inject(component);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }
}
