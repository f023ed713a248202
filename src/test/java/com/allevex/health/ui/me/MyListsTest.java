/*
 * Exercises four screens under Robolectric against the test backend reached through
 * BackendTestCase: the favourites list, the FAQ list, the health score pager and the member
 * screen. Each test seeds state through login or api() calls, builds the activity with setup(),
 * waits for its asynchronous list to fill, then clicks rows or buttons and checks the next started
 * Intent or the backend's own data. The tests that seed data each log in with a different number
 * first.
 */
package com.allevex.health.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.home.recommend.FoodRecommendDetailActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.ui.me.favorite.MineFavoriteActivity;
import com.allevex.health.ui.me.health.member.HealthMemberActivity;
import com.allevex.health.ui.me.health.score.HealthScoreActivity;
import com.allevex.health.ui.me.health.score.HealthScoreFragment;
import com.allevex.health.ui.me.question.QuestionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyListsTest extends BackendTestCase {

    @Test
    public void favouritesListCancelAfterAskingAndOpenTheScheme() {
        login("13800000071");
        // Both favourites are added before the activity is built, so its first page load already
        // returns them.
        api().addFavourite(1, 101L).blockingFirst();
        api().addFavourite(1, 102L).blockingFirst();
        MineFavoriteActivity screen = Robolectric.buildActivity(MineFavoriteActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // getData() counts favourites only, while getItemCount() also counts the load-more footer,
        // which is why the checks below switch between the two.
        waitUntil(() -> adapter.getData().size() == 2);
        assertEquals("清蒸鲈鱼", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // the footer asks for the page below the last favourite's id; it is empty, and paging stops
        if (adapter.getItemCount() == 3) row(list, 2);
        // A count of two means the footer has gone, so the list shows the two favourites and no
        // more rows.
        waitUntil(() -> adapter.getItemCount() == 2);

        // Tapping the favourite icon removes nothing by itself; only the confirm button of the
        // ConfirmDialogFragment it opens does.
        row(list, 0).findViewById(R.id.iv_favorite).performClick();
        click(dialog(screen, ConfirmDialogFragment.class).getView(), R.id.btn_confirm);
        waitUntil(() -> adapter.getData().size() == 1);
        // Checks the backend rather than the adapter, so a removal that only changed the screen
        // would fail here.
        assertEquals(1, api().listFavourites(1, 0, 10).compose(new ResultTransformer<>()).blockingFirst().size());

        // The remaining row is tapped as a whole; its started Intent must target the recipe detail
        // screen.
        row(list, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FoodRecommendDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void faqListOpensTheAnswerPage() {
        // No login is needed, so the FAQ list loads without a stored user.
        QuestionActivity screen = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("如何进行健康检测？", ((TextView) row(list, 0).findViewById(R.id.tv_category)).getText().toString());
        // The click goes to the category text of the second row, and that alone must open the HTML
        // page.
        row(list, 1).findViewById(R.id.tv_category).performClick();
        assertEquals(BaseHtmlActivity.class.getName(), nextStarted(screen));
    }

    @Test
    public void healthScoreShowsEarnedPointsAndLeadsToTheShopWhenNoneWereUsed() {
        login("13800000072");
        // Finishing a mission gives the user earned points on the backend, which fill the earned
        // list checked below.
        api().finishMission(2).blockingFirst();
        HealthScoreActivity screen = Robolectric.buildActivity(HealthScoreActivity.class,
                new Intent(HealthApplication.getInstance(), HealthScoreActivity.class).putExtra("INTENT_POINTS", 30)).setup().get();
        // The header shows the INTENT_POINTS extra as passed (30), not a value loaded from the
        // backend.
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_score)).getText().toString());
        HealthScoreFragment earned = null, used = null;
        ViewPager pager = screen.findViewById(R.id.view_page);
        // Moving to page 1 without animation and running pending transactions makes the pager
        // create the second fragment, so both fragments are in getFragments().
        pager.setCurrentItem(1, false);
        screen.getSupportFragmentManager().executePendingTransactions();
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The first HealthScoreFragment found is taken as the earned list and the next as the
            // used list, so this depends on the order the fragment manager returns them in.
            if (f instanceof HealthScoreFragment && earned == null) earned = (HealthScoreFragment) f;
            else if (f instanceof HealthScoreFragment) used = (HealthScoreFragment) f;
        }
        RecyclerView earnedList = earned.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> ((BaseQuickAdapter) earnedList.getAdapter()).getData().size() == 2);
        assertTrue(((TextView) row(earnedList, 0).findViewById(R.id.tv_score_describe)).getText().toString().contains("喝够今日目标水量"));

        RecyclerView usedList = used.getView().findViewById(R.id.recycler_view);
        // With no points used, the single row is the empty view that holds the shop button.
        waitUntil(() -> usedList.getAdapter().getItemCount() == 1);
        row(usedList, 0).findViewById(R.id.btn_score_empty).performClick();
        Intent shop = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shop.getComponent().getClassName());
        // The -1 default makes a missing POSITION extra fail the check instead of reading as zero.
        assertEquals(2, shop.getIntExtra("POSITION", -1));
    }

    @Test
    public void memberScreenFollowsTheStoredUser() {
        // login returns the stored UserInfoModel, which is edited below to turn the user into a
        // member.
        UserInfoModel user = login("13800000073");
        HealthMemberActivity screen = Robolectric.buildActivity(HealthMemberActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_non_member).getVisibility());
        click(screen, R.id.btn_join);
        assertEquals(BaseHtmlActivity.class.getName(), nextStarted(screen));

        // The first screen is not checked again; only a newly built activity, which reads the
        // stored user on setup, must show the member layout.
        user.setMemberFlag(1);
        user.setMemberDays(30);
        HealthApplication.getInstance().setUserInfo(user);
        HealthMemberActivity member = Robolectric.buildActivity(HealthMemberActivity.class).setup().get();
        assertEquals(View.VISIBLE, member.findViewById(R.id.ll_is_member).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.ll_non_member).getVisibility());
    }
}
