/*
 * Tests the order list and order detail screens against the backend's seeded orders. Each order
 * tab is an OrderFragment in a ViewPager, and tabList picks one by its STATUE argument. The list
 * test pages to the end, including one failed load and its retry, checks prices and confirms
 * receipt from the shipped tab. The detail tests load an order by the id taken from the backend's
 * own order list and check its prices, the copy and confirm actions, and the people list.
 */
package com.allevex.health.ui.me.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.model.mine.OrderBean;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends BackendTestCase {

    /**
     * Reads orders from the backend without any screen; status 0 leaves out the status key and so
     * lists every status, and other values filter by that status.
     */
    private static List<OrderBean> orders(int status) {
        Map<String, Object> query = new HashMap<>();
        query.put("minid", 0);
        query.put("pageno", 10);
        if (status != 0) query.put("status", status);
        return api().listMyOrders(query).compose(new ResultTransformer<>()).blockingFirst();
    }

    /**
     * Assumes a tab's position equals the STATUE argument of its fragment: tab 2 is found by
     * STATUE 2.
     */
    private static RecyclerView tabList(MineOrderActivity screen, int tab) {
        ((ViewPager) screen.findViewById(R.id.view_page)).setCurrentItem(tab, false);
        // Running pending transactions after the page change makes sure the chosen tab's fragment
        // and view exist before they are searched.
        screen.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("STATUE") == tab) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        // An AssertionError fails the test at once when no fragment matches the tab.
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void tabsListOrdersByStatusPageToTheEndAndConfirmReceipt() {
        login("13800000061");
        MineOrderActivity screen = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        RecyclerView all = tabList(screen, 0);
        waitUntil(() -> ((BaseQuickAdapter) all.getAdapter()).getData().size() == 4);
        // reaching the end asks for the orders below the last id; a failed request offers a retry
        assertEquals(5, all.getAdapter().getItemCount());
        backend.setUnavailable(true);
        // Binding the footer while the backend is unavailable makes its next-page request fail,
        // and the footer itself then shows the retry text.
        row(all, 4);
        waitUntil(() -> "Load failed, tap to retry".equals(((TextView) row(all, 4)).getText().toString()));
        backend.setUnavailable(false);
        // the retry finds none, and paging stops
        row(all, 4).performClick();
        row(all, 3);
        // A count of four means the footer was removed after the empty retry.
        waitUntil(() -> all.getAdapter().getItemCount() == 4);
        // each row shows its own order's prices from the seed
        assertEquals("¥129.00", ((TextView) row(all, 0).findViewById(R.id.tv_order_current_price)).getText().toString());
        assertEquals("¥110.00", ((TextView) row(all, 0).findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("¥68.00", ((TextView) row(all, 1).findViewById(R.id.tv_order_current_price)).getText().toString());
        assertEquals("¥88.00", ((TextView) row(all, 1).findViewById(R.id.tv_order_before_price)).getText().toString());

        RecyclerView shipped = tabList(screen, 2);
        waitUntil(() -> ((BaseQuickAdapter) shipped.getAdapter()).getData().size() == 2);
        // The test keeps the adapter's own OrderBean; the wait below needs confirming receipt to
        // update this object in place.
        OrderBean first = (OrderBean) ((BaseQuickAdapter) shipped.getAdapter()).getItem(0);
        row(shipped, 0).findViewById(R.id.btn_order_receive).performClick();
        click(dialog(screen, ConfirmDialogFragment.class).getView(), R.id.btn_confirm);
        // Status 5 is the finished state, with the name checked on the next line.
        waitUntil(() -> first.getStatus() == 5);
        assertEquals("已完成", first.getStatusName());
        // On the backend the shipped count drops from two to one, while the count for status 1
        // stays at one.
        assertEquals(1, orders(2).size());
        assertEquals(1, orders(1).size());

        // Row 0 of the all tab is tapped after the other tab was used, so the first tab must still
        // open the detail screen.
        row(all, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void detailShowsReceiverExpressAndPeopleAndConfirmsReceipt() {
        login("13800000062");
        // The detail screen receives only the order id in INTENT_BEAN_ID and loads the rest
        // itself, so the checks below wait for that load.
        OrderBean shipped = orders(2).get(0);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(HealthApplication.getInstance(), OrderDetailActivity.class).putExtra("INTENT_BEAN_ID", shipped.getId())).setup().get();
        TextView express = detail.findViewById(R.id.tv_express_no);
        waitUntil(() -> express.getText().toString().contains("000000"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_order_receiver_name)).getText().toString().contains("张三"));
        assertEquals("已发货", ((TextView) detail.findViewById(R.id.tv_order_statue)).getText().toString());
        // The delivery text is filled after the express number, so it needs its own wait.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_delivery_date)).getText().toString().endsWith("后将自动收货"));
        assertEquals("¥68.00", ((TextView) detail.findViewById(R.id.tv_order_current_price)).getText().toString());
        assertEquals("¥68.00", ((TextView) detail.findViewById(R.id.tv_order_total_price)).getText().toString());
        // The seeded order totals 68.00 with 8.00 off, so the amount paid is 68.00 − 8.00 = 60.00.
        assertEquals("-¥8.00", ((TextView) detail.findViewById(R.id.tv_order_reduce_price)).getText().toString());
        assertEquals("¥60.00", ((TextView) detail.findViewById(R.id.tv_actual_price)).getText().toString());

        click(detail, R.id.btn_express_no);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the shown express number on the clipboard unchanged.
        assertEquals(express.getText().toString(), clipboard.getText().toString());

        click(detail, R.id.btn_order_receive);
        click(dialog(detail, ConfirmDialogFragment.class).getView(), R.id.btn_confirm);
        TextView status = detail.findViewById(R.id.tv_order_statue);
        waitUntil(() -> "已完成".equals(status.getText().toString()));
        // Once the order is finished the receive button is hidden, so receipt cannot be confirmed
        // twice from this screen.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_order_receive).getVisibility());
    }

    @Test
    public void genePackageDetailListsItsPeople() {
        login("13800000063");
        // The first status 1 order is one that waits for shipping and lists people, as the status
        // and names below show.
        OrderBean waiting = orders(1).get(0);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(HealthApplication.getInstance(), OrderDetailActivity.class).putExtra("INTENT_BEAN_ID", waiting.getId())).setup().get();
        waitUntil(() -> "待发货".equals(((TextView) detail.findViewById(R.id.tv_order_statue)).getText().toString()));
        TextView names = detail.findViewById(R.id.tv_check_person);
        String shown = names.getText().toString();
        assertTrue(shown.startsWith("张三"));
        // a pull to refresh shows the same people once, not appended again
        android.support.v4.widget.SwipeRefreshLayout pull = detail.findViewById(R.id.swipe_layout);
        pull.setRefreshing(true);
        // setRefreshing(true) on its own does not call the refresh listener, so onRefresh is
        // called directly and the wait ends when the layout stops refreshing.
        detail.onRefresh();
        waitUntil(() -> !pull.isRefreshing());
        assertEquals(shown, names.getText().toString());
        click(detail, R.id.tv_check_person);
        Intent people = shadowOf(detail).getNextStartedActivity();
        // The Intent started by tapping the names builds the people screen, whose first row must
        // match the first name shown in the detail.
        DistributionPeopleActivity list = Robolectric.buildActivity(DistributionPeopleActivity.class, people).setup().get();
        RecyclerView persons = list.findViewById(R.id.recycler_view);
        assertEquals("张三", ((TextView) row(persons, 0).findViewById(R.id.name_text)).getText().toString());
    }
}
