/*
 * Drives the label-picking flow under Robolectric against the test backend. A main screen opened
 * with the login flag starts the label screen, the test adds one tag from the add screen,
 * confirms, and checks the posted event and the tip flag the API reports afterwards. A second case
 * unselects the shown tags and confirms through a dialog. The class registers itself on the
 * default EventBus only around the confirm click, so onEvent collects just the TagEvents that
 * click causes.
 */
package com.allevex.health.ui.home.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.model.event.TagEvent;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.widget.tagview.TagView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class LabelTest extends BackendTestCase {
    /**
     * Filled by onEvent only while this instance is registered on the EventBus. JUnit 4 builds a
     * new instance for each test, so the list starts empty every time.
     */
    private final List<TagEvent> tagEvents = new ArrayList<>();

    /**
     * EventBus finds this subscriber by its name and parameter type once register(this) has run,
     * and each posted TagEvent is appended.
     */
    public void onEvent(TagEvent event) {
        tagEvents.add(event);
    }

    /**
     * Logs the number in before the intent is built, so MainActivity starts with a session and the
     * FROM_LOGIN extra set, the case in which these tests expect it to ask for labels.
     */
    private static Intent mainAfterLogin(String mobile) {
        login(mobile);
        return new Intent(HealthApplication.getInstance(), MainActivity.class).putExtra("FROM_LOGIN", true);
    }

    /**
     * Peeks first so the intent stays queued until it is known to target LabelActivity, then takes
     * it off the queue and builds that activity from it.
     */
    private static LabelActivity labelsAskedBy(MainActivity main) {
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                && LabelActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        return Robolectric.buildActivity(LabelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void clickTag(TagView tags, String name) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Every child whose text equals name is clicked; a name with no match clicks nothing,
            // so a wrong tag name fails at a later assertion instead of here.
            if (name.equals(((TextView) tags.getChildAt(i)).getText().toString())) tags.getChildAt(i).performClick();
        }
    }

    @Test
    public void recommendedLabelsArePickedFromAllCategoriesSavedAndNotAskedAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainAfterLogin("13800000131")).setup().get();
        LabelActivity labels = labelsAskedBy(main);
        TagView chosen = labels.findViewById(R.id.tag_view);
        // Two tags are already shown before anything is added.
        assertEquals(2, chosen.getTags().size());

        click(labels, R.id.tv_add);
        // Robolectric records started activities without launching them, so the add screen is
        // built by hand from the recorded intent.
        Intent pick = shadowOf(labels).getNextStartedActivityForResult().intent;
        AddLabelActivity all = Robolectric.buildActivity(AddLabelActivity.class, pick).setup().get();
        ViewGroup categories = all.findViewById(R.id.ll_tags);
        // The categories arrive asynchronously; both rows must exist before the first row's tag
        // view is searched.
        waitUntil(() -> categories.getChildCount() == 2);
        clickTag((TagView) categories.getChildAt(0).findViewById(R.id.tag_view), "肥胖");
        click(all, R.id.btn_add);
        assertEquals(Activity.RESULT_OK, shadowOf(all).getResultCode());
        // The add screen only sets its result; receiveResult hands it back to the label screen,
        // which is how the count goes from 2 to 3.
        shadowOf(labels).receiveResult(pick, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        assertEquals(3, chosen.getTags().size());

        // Registering only here keeps events from the earlier steps out of the list, so a size of
        // 1 means the confirm click posted exactly once.
        EventBus.getDefault().register(this);
        click(labels, R.id.btn_confirm);
        waitUntil(labels::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals(1, tagEvents.size());
        assertEquals(1, api().listRecommendedLabels().compose(new ResultTransformer<>()).blockingFirst().getTipFlag());

        MainActivity again = Robolectric.buildActivity(MainActivity.class,
                new Intent(HealthApplication.getInstance(), MainActivity.class).putExtra("FROM_LOGIN", true)).setup().get();
        // Nothing can be waited on for "no screen started", so 1.5 seconds of wall time pass
        // before the queue is read.
        long settled = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        Intent next = shadowOf(again).getNextStartedActivity();
        assertTrue(next == null || !LabelActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void savingNoLabelsAsksFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainAfterLogin("13800000132")).setup().get();
        LabelActivity labels = labelsAskedBy(main);
        TagView chosen = labels.findViewById(R.id.tag_view);
        // Clicking the two shown tags leaves confirm to open a ConfirmDialogFragment; only its own
        // confirm button lets the screen finish, and the tip flag is still set to 1.
        clickTag(chosen, "失眠");
        clickTag(chosen, "跑步");
        click(labels, R.id.btn_confirm);
        click(dialog(labels, ConfirmDialogFragment.class).getView(), R.id.btn_confirm);
        waitUntil(labels::isFinishing);
        assertEquals(1, api().listRecommendedLabels().compose(new ResultTransformer<>()).blockingFirst().getTipFlag());
    }
}
