/*
 * Robolectric checks on widgets: an empty picker must measure, lay out and draw without throwing,
 * a confirm dialog must show a confirm-text colour that was set before show, and destroying the
 * drinking-time screen must let its Timer threads end.
 */
package com.allevex.health.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.R;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.home.drinking.DrinkingTimeAddActivity;
import com.allevex.health.ui.me.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest extends BackendTestCase {

    @Test
    public void pickerWithoutItemsDrawsNothing() {
        // No items are ever set, so the test passes only if drawing an empty picker throws
        // nothing.
        PickerView picker = new PickerView(Robolectric.buildActivity(SettingActivity.class).setup().get());
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 300, 300);
        picker.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void confirmButtonTakesAWhiteTextColour() {
        FragmentActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ConfirmDialogFragment confirm = ConfirmDialogFragment.newInstance();
        confirm.setConfirmTextColor(Color.WHITE);
        confirm.show(screen.getSupportFragmentManager(), null);
        TextView button = dialog(screen, ConfirmDialogFragment.class).getView().findViewById(R.id.btn_confirm);
        assertEquals(Color.WHITE, button.getCurrentTextColor());
    }

    private static long timerThreads() {
        // java.util.Timer names its threads Timer- plus a counter, so this counts every live Timer
        // thread in the JVM, whoever started it.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void pickersEndTheirTimersWhenTheirScreenCloses() {
        // The baseline counts timers left by other tests, and the wait ends once the count is back
        // to it or lower.
        long before = timerThreads();
        ActivityController<DrinkingTimeAddActivity> screen = Robolectric.buildActivity(DrinkingTimeAddActivity.class).setup();
        // The full teardown, pause through destroy, is what must cancel the timers.
        screen.pause().stop().destroy();
        waitUntil(() -> timerThreads() <= before);
    }
}
