/*
 * Declares what the scheme detail screen offers its presenter: show the detail, show related
 * goods, and reflect favourite status, on top of the base view calls.
 */
package com.allevex.health.ui.home.recommend;

import com.allevex.health.model.home.detail.RecommendDetailBean;
import com.allevex.health.model.home.detail.SchemeGoodsBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class RecommendDetailContract {

    public interface RecommendDetailView extends BaseContract.BaseView {
        
        void showDetail(RecommendDetailBean recommendDetailBean);
        
        void showGoods(List<SchemeGoodsBean> datas);
        
        /**
         * RecommendDetailPresenter passes 1 after a successful collect and 0 after an uncollect.
         */
        void setStatus(int status);
    }
}
