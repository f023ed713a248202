/*
 * Fetches discovery feed pages from the API and turns them into adapter items for a list view. One
 * page counter is shared by the category query and the keyword query. Load more advances it, any
 * other request type resets it to 1, and a failed load more steps it back. Category results mix
 * news with advertisements spliced in among them, while keyword results hold news only. Both paths
 * call stopRefresh for refresh requests before delivering the items or the error.
 */
package com.allevex.health.ui.discovery;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.DiscoverListBean;
import com.allevex.health.model.MultipleItem;
import com.allevex.health.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request types: 0 first load, 1 refresh, 2 load more.
 */
public class DiscoverListPresenter extends BasePresenter<DiscoverListContract.DiscoverListView> {

    private ApiService dataManager;
    /**
     * Page number of the most recent request, shared by both load methods.
     */
    private int page = 1;
    private int pageSize = 10;

    public DiscoverListPresenter(ApiService apiService) {
        dataManager = apiService;
    }

    public void loadList(int categoryId, int requestType) {
        // For example, with page at 3, a load more asks for page 4, while a first load or refresh
        // asks for page 1.
        page = requestType == 2 ? page + 1 : 1;
        Map<String, Object> params = new HashMap<>();
        // A fixed channel value is sent with every category request.
        params.put("channel", 3);
        // A category id of -1 leaves out the categoryId parameter entirely.
        if (categoryId != -1) {
            params.put("categoryId", categoryId);
        }
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        addSubscription(dataManager.listNews(params)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber() {

                        @Override
                        public void handleResult(Object result) {
                            // The result is cast unchecked to DiscoverListBean.
                            handleDiscoverList((DiscoverListBean) result);
                        }

                        public void handleDiscoverList(DiscoverListBean bean) {
                            List<DiscoverListBean.AdvertisesBean> advertises = bean.getAdvertises();
                            List<DiscoverListBean.NewsBean> news = bean.getNews();
                            List<MultipleItem> items = new ArrayList<>();
                            // Each news entry becomes one news-type item, in the order received; a
                            // null or empty list yields no items.
                            if (news != null && news.size() > 0) {
                                for (DiscoverListBean.NewsBean newsBean : news) {
                                    MultipleItem item = new MultipleItem();
                                    item.setItemType(MultipleItem.DISCOVER_NEWS);
                                    item.setData(newsBean);
                                    items.add(item);
                                }
                            }
                            // insert advertisements between the news items
                            if (advertises != null && advertises.size() > 0) {
                                // Inside the loop k jumps by five before each insert, and the loop
                                // then adds one more, so ads land at indexes 5, 11, 17 and so on,
                                // counted after earlier inserts. For example, with 10 news and 3
                                // ads, the first goes in at 5 (size 11) and the second at 11 (size
                                // 12). Then k becomes 12 and the loop stops, leaving the third ad
                                // out. With fewer than 5 news items, the first ad is taken off its
                                // list but not inserted; with no news, the loop never runs.
                                for (int k = 0; k < items.size(); k++) {
                                    k += 5;
                                    if (advertises != null && advertises.size() > 0) {
                                        MultipleItem item = new MultipleItem();
                                        item.setItemType(MultipleItem.DISCOVER_ADS);
                                        item.setData(advertises.get(0));
                                        if (items.size() >= k) {
                                            items.add(k, item);
                                        }
                                        // The front ad is removed whether or not it was inserted,
                                        // so each pass uses the next one.
                                        advertises.remove(0);
                                    }
                                }
                            }
                            // For a refresh, the parent's refresh indicator is ended before the
                            // new items are shown.
                            if (requestType == 1) {
                                ((DiscoverListContract.DiscoverListView)view).stopRefresh();
                            }
                            ((DiscoverListContract.DiscoverListView)view).showItems(items, requestType);
                        }

                        @Override
                        public void showError(String error) {
                            // Undoes the page advance made for this load more, so a retry requests
                            // the same page again.
                            if (requestType == 2) {
                                page--;
                            }
                            if (requestType == 1) {
                                ((DiscoverListContract.DiscoverListView)view).stopRefresh();
                            }
                            ((DiscoverListContract.DiscoverListView)view).showError(error);
                        }
                }));
    }

    public void loadByKeyword(int keywordId, int categoryId, int requestType) {
        page = requestType == 2 ? page + 1 : 1;
        Map<String, Object> params = new HashMap<>();
        // categoryId is sent here even when it is -1; only the keyword is conditional.
        params.put("categoryId", categoryId);
        if (keywordId != -1) {
            params.put("keywordId", keywordId);
        }
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        addSubscription(dataManager.searchNews(params)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber() {

                        @Override
                        public void handleResult(Object result) {
                            // Keyword results arrive as a bare news list, cast unchecked, with no
                            // advertisements to splice in.
                            handleNewsList((List<DiscoverListBean.NewsBean>) result);
                        }

                        public void handleNewsList(List<DiscoverListBean.NewsBean> news) {
                            List<MultipleItem> items = new ArrayList<>();
                            if (news != null && news.size() > 0) {
                                for (DiscoverListBean.NewsBean newsBean : news) {
                                    MultipleItem item = new MultipleItem();
                                    item.setItemType(MultipleItem.DISCOVER_NEWS);
                                    item.setData(newsBean);
                                    items.add(item);
                                }
                            }
                            if (requestType == 1) {
                                ((DiscoverListContract.DiscoverListView)view).stopRefresh();
                            }
                            ((DiscoverListContract.DiscoverListView)view).showItems(items, requestType);
                        }

                        @Override
                        public void showError(String error) {
                            if (requestType == 2) {
                                page--;
                            }
                            if (requestType == 1) {
                                ((DiscoverListContract.DiscoverListView)view).stopRefresh();
                            }
                            ((DiscoverListContract.DiscoverListView)view).showError(error);
                        }
                }));
    }
}
