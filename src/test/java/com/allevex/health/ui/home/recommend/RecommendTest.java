/*
 * Exercises the recommendation list and the food detail screen under Robolectric against the test
 * backend. open builds RecommendActivity with a title and a numeric type: type 2 yields category
 * rows that hold nested scheme tiles, type 1 yields a banner row held in a ViewPager. detail reads
 * scheme 101 back through the API, so the tests can check what a click changed on the server: the
 * visit count, or the favourite flag. The sport case checks a mission's status through the mission
 * list instead.
 */
package com.allevex.health.ui.home.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.model.MultipleItem;
import com.allevex.health.model.home.detail.RecommendDetailBean;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest extends BackendTestCase {

    /**
     * The type extra decides what the screen loads; for type 2 the first item has item type 2, for
     * type 1 it has item type 3.
     */
    private static RecommendActivity open(int type) {
        Intent intent = new Intent(HealthApplication.getInstance(), RecommendActivity.class)
                .putExtra("INTENT_TITLE", "推荐").putExtra("INTENT_TYPE", type);
        return Robolectric.buildActivity(RecommendActivity.class, intent).setup().get();
    }

    private static RecommendDetailBean detail(long id) {
        // ResultTransformer turns the response into the bean itself and blockingFirst waits for
        // it, so the call can sit inside a waitUntil condition and be polled.
        return api().getSchemeDetail(id).compose(new ResultTransformer<>()).blockingFirst();
    }

    @Test
    public void foodCategoriesListSchemesAndATileOpensItsDetail() {
        login("13800000121");
        RecommendActivity screen = open(2);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The list fills asynchronously, so its size is waited on before any item or row is read.
        waitUntil(() -> adapter.getData().size() == 2);
        assertEquals(2, ((MultipleItem) adapter.getItem(0)).getItemType());
        assertEquals(1, ((MultipleItem) adapter.getItem(1)).getItemType());
        // Row 0 of the food list holds a category name and a nested RecyclerView of scheme tiles.
        assertEquals("家常菜", ((TextView) row(list, 0).findViewById(R.id.tv_recommend_name)).getText().toString());

        // The count is read before the click; the tile click raises it on the server
        // asynchronously, so the check waits for exactly visits + 1 instead of asserting at once.
        int visits = detail(101).getDisplayVisitNum();
        RecyclerView tiles = row(list, 0).findViewById(R.id.recycler_view);
        row(tiles, 0).findViewById(R.id.ll_scheme).performClick();
        assertEquals(FoodRecommendDetailActivity.class.getName(), nextStarted(screen));
        waitUntil(() -> detail(101).getDisplayVisitNum() == visits + 1);
    }

    @Test
    public void sportTileFinishesTheSportMissionAndOpensItsPage() {
        login("13800000122");
        RecommendActivity screen = open(1);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 2);
        assertEquals(3, ((MultipleItem) adapter.getItem(0)).getItemType());
        ViewPager pager = row(list, 0).findViewById(R.id.view_pager);
        // For the sport type, row 0 holds a ViewPager banner whose adapter starts with three
        // pages.
        assertEquals(3, pager.getAdapter().getCount());
        // a refresh that brings a fourth scheme rebinds the banner; swiping to it shows it
        com.allevex.health.model.home.RecommendSchemeBean area = (com.allevex.health.model.home.RecommendSchemeBean) ((MultipleItem) adapter.getItem(0)).getData();
        java.util.List<com.allevex.health.model.home.SchemeListBean> more = new java.util.ArrayList<>(area.getSchemeList());
        more.add(more.get(0));
        area.setSchemeList(more);
        adapter.notifyDataSetChanged();
        // The row still returns the same ViewPager instance after notifyDataSetChanged, and its
        // adapter count now follows the item data.
        assertEquals(pager, row(list, 0).findViewById(R.id.view_pager));
        assertEquals(4, pager.getAdapter().getCount());
        // Moving to page 3 and back to page 0 proves the fourth page can be shown; the cover on
        // the first child page must still open the sport page afterwards.
        pager.setCurrentItem(3);
        pager.setCurrentItem(0);
        ((ImageView) pager.getChildAt(0).findViewById(R.id.iv_cover)).performClick();
        assertEquals(SportHtmlActivity.class.getName(), nextStarted(screen));
        // Mission index 4 reaches status 2 once the sport page has opened; the server update is
        // asynchronous, hence the wait.
        waitUntil(() -> api().listMissions().compose(new ResultTransformer<>()).blockingFirst().get(4).getStatus() == 2);
    }

    @Test
    public void foodDetailShowsTheRecipeGoodsAndTogglesTheFavourite() {
        login("13800000123");
        // The same scheme id as the list test, with the name the header is expected to show.
        Intent intent = new Intent(HealthApplication.getInstance(), FoodRecommendDetailActivity.class)
                .putExtra("INTENT_SCHEME_ID", 101L).putExtra("INTENT_SCHEME_NAME", "番茄炒蛋");
        FoodRecommendDetailActivity screen = Robolectric.buildActivity(FoodRecommendDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        BaseQuickAdapter goods = (BaseQuickAdapter) list.getAdapter();
        // Two adapter rows; row 0 is the header, which in the backend's data lists three main
        // ingredients and two steps.
        waitUntil(() -> goods.getData().size() == 2);
        android.view.View header = row(list, 0);
        waitUntil(() -> "番茄炒蛋".equals(((TextView) header.findViewById(R.id.tv_scheme_name)).getText().toString()));
        assertEquals(3, ((RecyclerView) header.findViewById(R.id.rv_scheme_majorIngredient)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) header.findViewById(R.id.rv_scheme_step)).getAdapter().getItemCount());

        // Each click toggles the favourite: the first sets flag 1 and shows the selected drawable,
        // checked through the resource id it was created from; the second sets the flag back to 0.
        click(screen, R.id.iv_favorite);
        waitUntil(() -> detail(101).getFavouriteFlag() == 1);
        waitUntil(() -> shadowOf(((ImageView) screen.findViewById(R.id.iv_favorite)).getDrawable()).getCreatedFromResId() == R.drawable.icon_favorite_selected);
        click(screen, R.id.iv_favorite);
        waitUntil(() -> detail(101).getFavouriteFlag() == 0);

        click(screen, R.id.iv_share);
        // The test ends by looking up a ShareDialogFragment on the detail screen after the share
        // click.
        dialog(screen, ShareDialogFragment.class);
    }
}
