/*
 * Declares the view callbacks for the favorites screen. One delivers a page of favorites together
 * with the page argument it was requested with. The other reports the adapter position whose
 * favorite was removed.
 */
package com.allevex.health.ui.me.favorite;

import com.allevex.health.model.mine.FavoriteBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class FavoriteContract {

    public interface FavoriteView extends BaseContract.BaseView {

        void showFavorites(List<FavoriteBean> list, int pageIndex);

        void onFavoriteCanceled(int position);

    }

}
