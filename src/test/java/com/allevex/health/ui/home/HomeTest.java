/*
 * Checks the home tab of MainActivity against the test backend. Habit data and a finished mission
 * are posted through the API first. The four home rows are then read for the health card, the
 * mission count, the banner and the recommendations, and clicks on the cards are followed to the
 * activity each one starts. The helpers locate the HomeFragment among the activity's fragments and
 * search a view tree for a view of a given class.
 */
package com.allevex.health.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.health.step.SetSexActivity;
import com.allevex.health.ui.health.step.index.StepIndexActivity;
import com.allevex.health.ui.home.drinking.DrinkingActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.widget.banner.HomeBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTestCase {

    /**
     * Throws rather than returning null, so a missing home tab fails with a clear message and not
     * with a NullPointerException later.
     */
    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home tab");
    }

    /**
     * Depth-first, pre-order search. It returns root itself if root matches, otherwise the first
     * match among the children in index order, or null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheHealthCardMissionsBannersAndSchemes() {
        login("13800000111");
        // 600 for habit 2 and one finished mission produce the card's 600/1500ML and the 1/5 task
        // line.
        api().syncHabitData(2, 600).blockingFirst();
        api().finishMission(5).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Four rows, loaded asynchronously: health card, missions, banner and recommendations.
        waitUntil(() -> adapter.getData().size() == 4);
        View card = row(list, 0);
        assertEquals("您还没有使用过健康检测哦～", ((TextView) card.findViewById(R.id.tv_score_tips)).getText().toString());
        assertEquals("600/1500ML", ((TextView) card.findViewById(R.id.tv_drinking)).getText().toString());
        // No steps are recorded, so the run line shows zero over the default goal of 10000.
        assertEquals("0/10000步", ((TextView) card.findViewById(R.id.tv_run)).getText().toString());
        assertEquals("今日任务 1/5", ((TextView) row(list, 1).findViewById(R.id.tv_task)).getText().toString());
        assertEquals("饮食推荐", ((TextView) row(list, 3).findViewById(R.id.tv_recommend_name)).getText().toString());

        HomeBanner banner = row(list, 2).findViewById(R.id.bv_banner);
        // The banner keeps its pages in a ViewPager nested somewhere inside it, which is found by
        // class.
        ViewPager pages = find(banner, ViewPager.class);
        pages.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        // The banner opens the web screen with a WebOptions under HTML_CONFIG whose url points
        // into the test backend.
        assertTrue(((WebOptions) page.getSerializableExtra("HTML_CONFIG")).getUrl().startsWith(backend.baseUrl() + "pages/banner-"));

        card.findViewById(R.id.rl_drinking).performClick();
        assertEquals(DrinkingActivity.class.getName(), nextStarted(main));

        // Another 300 is added on the backend, and the refresh makes the card read 600 + 300 =
        // 900.
        api().syncHabitData(2, 300).blockingFirst();
        home.onRefresh();
        waitUntil(() -> "900/1500ML".equals(((TextView) row(list, 0).findViewById(R.id.tv_drinking)).getText().toString()));
        // the rebound mission row keeps one divider
        assertEquals(1, ((RecyclerView) row(list, 1).findViewById(R.id.recycler_view)).getItemDecorationCount());
    }

    @Test
    public void runCardLeadsToTheMissingProfileFieldOrTheStepScreen() {
        UserInfoModel user = login("13800000112");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home(main).getView().findViewById(R.id.recycler_view);
        View run = row(list, 0).findViewById(R.id.rl_run);
        run.performClick();
        // With no profile, the run card opens the sex screen first.
        assertEquals(SetSexActivity.class.getName(), nextStarted(main));
        user.setSex(1);
        user.setBirthday("1990-01-01");
        user.setHeight(170);
        user.setWeight(60);
        HealthApplication.getInstance().setUserInfo(user);
        // The same view is clicked again after the profile is set, so the destination is decided
        // at click time from the stored user info.
        run.performClick();
        assertEquals(StepIndexActivity.class.getName(), nextStarted(main));
    }
}
