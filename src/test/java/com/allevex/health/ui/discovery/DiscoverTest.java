/*
 * Robolectric tests of the discover and shop tabs of MainActivity for a logged-in user. mainAtTab
 * opens the main screen at a POSITION, fragment() finds the hosted fragment of a type, and
 * listOfTab digs the RecyclerView out of the DiscoverListFragment for one category. The tests then
 * wait for backend data to fill tabs and adapters. They check rows, paging, keyword filtering and
 * the screens that clicks start.
 */
package com.allevex.health.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.model.DiscoverListBean;
import com.allevex.health.model.MultipleItem;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.health.tools.HealthToolsActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.ui.shop.ShopFragment;
import com.allevex.health.util.web.WebOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends BackendTestCase {

    /**
     * Each call logs in again before building the screen; tab 1 is used for discover and tab 2 for
     * the shop.
     */
    private static MainActivity mainAtTab(int tab) {
        login("13800000091");
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(HealthApplication.getInstance(), MainActivity.class).putExtra("POSITION", tab)).setup().get();
    }

    /**
     * Fails with an AssertionError naming the type when no such fragment is attached.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Pending child transactions are run first so the pager's pages are attached. A match needs
     * the right CATEGORY_ID argument and an existing view, since a page without a view has no list
     * to return.
     */
    private static RecyclerView listOfTab(DiscoverFragment discover, int tab) {
        discover.getChildFragmentManager().executePendingTransactions();
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            if (f instanceof DiscoverListFragment && f.getArguments().getInt("CATEGORY_ID") == tab && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no list for category " + tab);
    }

    @Test
    public void discoverShowsCategoriesNewsWithAdvertisementsAndShortcuts() {
        MainActivity main = mainAtTab(1);
        DiscoverFragment discover = fragment(main, DiscoverFragment.class);
        SlidingTabLayout tabs = discover.getView().findViewById(R.id.tab_layout);
        // Tab titles come from the backend, so the test waits until a third title exists.
        waitUntil(() -> tabs.getTitleView(2) != null);
        assertEquals("运动", tabs.getTitleView(2).getText().toString());

        RecyclerView all = listOfTab(discover, -1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) all.getAdapter();
        // There are seven items in all: item 5 has item type 1, the advertisement row, and item 6
        // is a news bean.
        waitUntil(() -> adapter.getData().size() == 7);
        assertEquals(1, ((MultipleItem) adapter.getItem(5)).getItemType());
        assertEquals("冬跑如何保暖", ((DiscoverListBean.NewsBean) ((MultipleItem) adapter.getItem(6)).getData()).getName());
        // the footer asks for the next page; it is empty, and paging stops
        if (adapter.getItemCount() == 8) row(all, 7);
        // With an empty next page the footer leaves, so the row count drops back to the seven data
        // items.
        waitUntil(() -> adapter.getItemCount() == 7);

        // Clicking the first row opens the web screen with that news page's URL in its WebOptions.
        row(all, 0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseHtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "pages/news-1.html", ((WebOptions) page.getSerializableExtra("HTML_CONFIG")).getUrl());

        // The health tool shortcut opens HealthToolsActivity, and the live shortcut opens a web
        // screen.
        click(discover.getView(), R.id.ll_health_tool);
        assertEquals(HealthToolsActivity.class.getName(), nextStarted(main));
        click(discover.getView(), R.id.ll_health_live);
        assertEquals(BaseHtmlActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void keywordChipsFilterTheCategorysNews() {
        MainActivity main = mainAtTab(1);
        DiscoverFragment discover = fragment(main, DiscoverFragment.class);
        SlidingTabLayout tabs = discover.getView().findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTitleView(1) != null);
        tabs.getTitleView(1).performClick();
        // findViewById returns the first recycler_view in the discover layout, which this test
        // takes to be the keyword list. Category lists are found through listOfTab instead.
        RecyclerView keywords = discover.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> keywords.getAdapter() != null && keywords.getAdapter().getItemCount() == 3);
        RecyclerView health = listOfTab(discover, 1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) health.getAdapter();
        waitUntil(() -> adapter.getData().size() == 3);

        TextView sleep = row(keywords, 1).findViewById(R.id.tv_keyword);
        assertEquals("睡眠", sleep.getText().toString());
        // The chip at position 1 narrows category 1 from three news items to two.
        sleep.performClick();
        waitUntil(() -> adapter.getData().size() == 2);
        assertEquals("助眠食物清单", ((DiscoverListBean.NewsBean) ((MultipleItem) adapter.getItem(1)).getData()).getName());

        // A pull-to-refresh keeps the chosen keyword: once refreshing stops, the list still holds
        // two items.
        discover.onRefresh();
        waitUntil(() -> !((android.support.v4.widget.SwipeRefreshLayout) discover.getView().findViewById(R.id.swipe_layout)).isRefreshing());
        assertEquals(2, adapter.getData().size());
    }

    @Test
    public void shopPageLoadsAndOpensItsLinksInTheWebScreen() {
        MainActivity main = mainAtTab(2);
        ShopFragment shop = fragment(main, ShopFragment.class);
        WebView web = shop.getView().findViewById(R.id.webView);
        assertEquals("https://shop.example/page/app/healthApp/main.htm", shadowOf(web).getLastLoadedUrl());
        // A true result means the shop screen handles the link itself, by starting a screen whose
        // WebOptions carry the link.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/goods/301"));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("https://shop.example/goods/301", ((WebOptions) page.getSerializableExtra("HTML_CONFIG")).getUrl());
    }
}
