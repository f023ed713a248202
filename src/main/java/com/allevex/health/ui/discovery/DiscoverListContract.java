/*
 * Defines the callbacks a discovery list presenter uses to deliver a page of feed items with its
 * request type, and to end a pull-to-refresh.
 */
package com.allevex.health.ui.discovery;

import com.allevex.health.model.MultipleItem;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class DiscoverListContract {

    public interface DiscoverListView extends BaseContract.BaseView {

        void showItems(List<MultipleItem> items, int requestType);
        void stopRefresh();
    }
}
