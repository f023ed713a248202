/*
 * Loads a scheme's detail and its related goods, and toggles whether the scheme is a favourite,
 * each as one request through the injected ApiService. Every request passes through the result and
 * scheduler transformers. Each is registered with addSubscription so the base presenter can
 * dispose it. Results and error messages go straight to the attached view.
 */
package com.allevex.health.ui.home.recommend;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.home.detail.RecommendDetailBean;
import com.allevex.health.model.home.detail.SchemeGoodsBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class RecommendDetailPresenter extends BasePresenter<RecommendDetailContract.RecommendDetailView> {

    private ApiService service;

    public RecommendDetailPresenter(ApiService service) {
        this.service = service;
    }
    
    /**
     * The subscriber is untyped, so handleResult gets an Object. The cast to RecommendDetailBean
     * depends on what getSchemeDetail emits, and a mismatch throws ClassCastException there.
     */
    public void loadDetail(long schemeId) {
        addSubscription(service.getSchemeDetail(schemeId)
        .compose(new ResultTransformer<>())
        .compose(new SchedulerTransformer<>())
        .subscribeWith(new ResultSubscriber() {
            @Override
            public void handleResult(Object data) {
                showDetail((RecommendDetailBean)data);
            }

            public void showDetail(RecommendDetailBean recommendDetailBean) {
                view.showDetail(recommendDetailBean);
            }

            @Override
            public void showError(String msg) {
                view.showError(msg);
            }
        }));
    }
    
    public void loadGoods(long schemeId) {
        // The arguments 2L, 2 and "2,3" are the same on every call; only schemeId varies.
        addSubscription(service.listRelatedSpus(2L, 2, schemeId, "2,3")
        .compose(new ResultTransformer<>())
        .compose(new SchedulerTransformer<>())
        .subscribeWith(new ResultSubscriber() {
            @Override
            public void handleResult(Object data) {
                // Unchecked cast: the list elements are not checked here, so a wrong element type
                // only fails later, where the view reads them.
                showGoods((List<SchemeGoodsBean>) data);
            }

            @Override
            public void showError(String msg) {
                view.showError(msg);
            }

            public void showGoods(List<SchemeGoodsBean> datas) {
                view.showGoods(datas);
            }
        }));
    }

    /**
     * Both favourite calls pass 1 first and the scheme id boxed as a Long. The reply string is
     * ignored, and success sets status 0 here and 1 in collect.
     */
    public void uncollect(long schemeId) {
        addSubscription(service.cancelFavourite(1, Long.valueOf(schemeId))
        .compose(new ResultTransformer<>())
        .compose(new SchedulerTransformer<>())
        .subscribeWith(new ResultSubscriber<String>() {
            @Override
            public void handleResult(String data) {
                view.setStatus(0);
            }

            @Override
            public void showError(String msg) {
                view.showError(msg);
            }
        }));
    }
    
    public void collect(long schemeId) {
        addSubscription(service.addFavourite(1, Long.valueOf(schemeId))
        .compose(new ResultTransformer<>())
        .compose(new SchedulerTransformer<>())
        .subscribeWith(new ResultSubscriber<String>() {
            @Override
            public void handleResult(String data) {
                view.setStatus(1);
            }

            @Override
            public void showError(String msg) {
                view.showError(msg);
            }
        }));
    }
}
