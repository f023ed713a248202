/*
 * Loads pages of favorites and cancels single favorites through the API, reporting to
 * FavoriteContract.FavoriteView. Both requests pass through ResultTransformer and
 * SchedulerTransformer and are registered with addSubscription, and both send failures to
 * showError. The callbacks use the inherited view field, so a view must be attached before results
 * arrive.
 */
package com.allevex.health.ui.me.favorite;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.mine.FavoriteBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class FavoritePresenter extends BasePresenter<FavoriteContract.FavoriteView> {

    private ApiService dataManager;

    public FavoritePresenter(ApiService apiService) {
        this.dataManager = apiService;
    }

    public void loadFavorites(int pageIndex) {
        // Passes the constants 1 and 10 alongside pageIndex. The same pageIndex is captured by the
        // callback and handed back unchanged to showFavorites. There the view treats 0 as a first
        // page that replaces the list, and any other value as a page to append.
        addSubscription(dataManager.listFavourites(1, pageIndex, 10)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<FavoriteBean>>() {
                    @Override
                    public void handleResult(List<FavoriteBean> result) {
                        handleFavorites(result);
                    }

                    public void handleFavorites(List<FavoriteBean> list) {
                        view.showFavorites(list, pageIndex);
                    }

                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }
                }));
    }

    public void cancelFavorite(long id, int position) {
        // On success the callback reports the position the caller supplied rather than searching
        // for the item by id. The view therefore removes whatever row sits at that position when
        // the reply arrives, and the returned string is not inspected.
        addSubscription(dataManager.cancelFavourite(1, id)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void handleResult(String result) {
                        view.onFavoriteCanceled(position);
                    }

                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }
                }));
    }

}
