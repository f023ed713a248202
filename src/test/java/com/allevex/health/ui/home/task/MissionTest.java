/*
 * Checks the mission detail and mission list screens under Robolectric. One case opens the detail
 * screen for each mission type and checks which screen its status button starts. The other
 * replaces RxJava's computation scheduler with a TestScheduler, so a thirty-second reading
 * countdown on the tip page can be advanced by hand. It then hands the tip screen's result back
 * and waits until both the server and the list show the mission done. resetClock removes the
 * scheduler hook after every test.
 */
package com.allevex.health.ui.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.ui.health.index.HealthIndexActivity;
import com.allevex.health.ui.health.step.SetSexActivity;
import com.allevex.health.ui.home.drinking.DrinkingActivity;
import com.allevex.health.ui.home.recommend.RecommendActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MissionTest extends BackendTestCase {

    @After
    public void resetClock() {
        // Runs after each test, pass or fail; without it a TestScheduler installed in one test
        // would keep driving computation-scheduler timers in the next.
        RxJavaPlugins.reset();
    }

    /**
     * Every detail screen here gets status 1; it is returned only once the task name has text,
     * meaning the mission data has loaded.
     */
    private static MissionDetailActivity detail(int type) {
        Intent intent = new Intent(HealthApplication.getInstance(), MissionDetailActivity.class)
                .putExtra("INTENT_MISSION", type).putExtra("INTENT_STATUE", 1);
        MissionDetailActivity screen = Robolectric.buildActivity(MissionDetailActivity.class, intent).setup().get();
        waitUntil(() -> ((TextView) screen.findViewById(R.id.tv_task_name)).getText().length() > 0);
        return screen;
    }

    @Test
    public void goFinishLeadsToTheScreenOfEachMissionType() {
        login("13800000141");
        // Indexed by type - 1. Type 4 has no entry and is skipped, because its button starts the
        // tip screen for a result, which the other test covers.
        Class<?>[] screens = {HealthIndexActivity.class, DrinkingActivity.class, SetSexActivity.class, null, RecommendActivity.class};
        for (int type = 1; type <= 5; type++) {
            if (type == 4) continue;
            MissionDetailActivity screen = detail(type);
            click(screen, R.id.tv_status);
            assertEquals(screens[type - 1].getName(), nextStarted(screen));
        }
    }

    @Test
    public void tipIsReadForThirtySecondsThenTheMissionIsDoneInTheList() {
        login("13800000142");
        TestScheduler clock = new TestScheduler();
        // Set before the list is built, so every computation-scheduler timer created afterwards
        // runs on clock instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        MissionListActivity list = Robolectric.buildActivity(MissionListActivity.class).setup().get();
        RecyclerView missions = list.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) missions.getAdapter();
        waitUntil(() -> adapter.getData().size() == 5);
        // Row 3 is the fourth mission, and the intent it starts carries type 4.
        row(missions, 3).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(4, open.getIntExtra("INTENT_MISSION", 0));

        MissionDetailActivity detail = Robolectric.buildActivity(MissionDetailActivity.class, open).setup().get();
        waitUntil(() -> "阅读健康小贴士".equals(((TextView) detail.findViewById(R.id.tv_task_name)).getText().toString()));
        click(detail, R.id.tv_status);
        Intent tipIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        MissionTipHtmlActivity tip = Robolectric.buildActivity(MissionTipHtmlActivity.class, tipIntent).setup().get();
        WebView web = tip.findViewById(R.id.webView);
        // Robolectric's WebView loads no page, so the page-finished callback is called by hand
        // with the last loaded URL; the countdown starts from it.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // triggerActions runs only what is due at time zero without moving the clock, which is
        // enough to disable the finish button.
        clock.triggerActions();
        waitUntil(() -> !tip.findViewById(R.id.btn_finish).isEnabled());
        // After 15 of the 30 seconds the button shows the 15 seconds left and stays disabled;
        // after 15 more it becomes enabled.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        waitUntil(() -> "15s".equals(((TextView) tip.findViewById(R.id.btn_finish)).getText().toString()));
        assertFalse(tip.findViewById(R.id.btn_finish).isEnabled());
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        waitUntil(() -> tip.findViewById(R.id.btn_finish).isEnabled());
        click(tip, R.id.btn_finish);
        assertTrue(tip.isFinishing());

        // The tip screen's result is handed back to the detail screen by hand; after that the
        // server reports mission index 3 with status 2 and the list row shows the done text.
        shadowOf(detail).receiveResult(tipIntent, Activity.RESULT_OK, null);
        waitUntil(() -> api().listMissions().compose(new ResultTransformer<>()).blockingFirst().get(3).getStatus() == 2);
        waitUntil(() -> "已完成".equals(((TextView) row(missions, 3).findViewById(R.id.tv_task_statue)).getText().toString()));
    }
}
