/*
 * Tests the update check started from the about screen. checkAs sets the installed versionName and
 * taps check update, and updateDialog waits for the update dialog. The tests cover an optional
 * update that downloads and starts the installer, a failed download with its retry dialog, a
 * forced update where back posts an ExitEvent on EventBus, and an installed version that is
 * current. UpdateManager's singleton is reset after each test.
 */
package com.allevex.health.util.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.model.event.ExitEvent;
import com.allevex.health.ui.me.setting.about.AboutUsActivity;
import com.allevex.health.util.ToastUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends BackendTestCase {
    /**
     * Collects ExitEvents sent to this test while it is registered on EventBus.
     */
    private final List<ExitEvent> exits = new ArrayList<>();

    /**
     * EventBus 2 delivers events to public methods named onEvent, so this name is required.
     */
    public void onEvent(ExitEvent event) {
        exits.add(event);
    }

    @After
    public void forget() {
        // Resetting the singleton keeps one test's check or dialog from affecting the next.
        UpdateManager.getInstance().reset();
    }

    private static AboutUsActivity checkAs(String version) {
        HealthApplication app = HealthApplication.getInstance();
        // Setting versionName through the shadow package manager makes the check compare this
        // version against the backend's.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        click(about, R.id.ll_check_update);
        return about;
    }

    private static Dialog updateDialog() {
        // Only a dialog that contains the version view and is showing counts, so other dialogs are
        // skipped.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.version) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void optionalUpdateIsDownloadedAndHandedToTheInstaller() {
        checkAs("1.0.0");
        Dialog dialog = updateDialog();
        assertEquals("V2.1.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        // 1.0.0 is older than 2.1.0 but not forced, so the cancel button is shown.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.findViewById(R.id.confirm).performClick();
        waitUntil(() -> shadowOf(HealthApplication.getInstance()).peekNextStartedActivity() != null);
        Intent install = shadowOf(HealthApplication.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer Intent uses the APK MIME type and points at a downloaded file that is not
        // empty.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void failedDownloadOffersARetryThatBackDoesNotClose() {
        checkAs("1.0.0");
        Dialog dialog = updateDialog();
        backend.setUnavailable(true);
        dialog.findViewById(R.id.confirm).performClick();
        // A new latest dialog means the failure replaced the update dialog with the retry dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals("重新下载新版本", ((TextView) retry.findViewById(R.id.title)).getText().toString());
        retry.onBackPressed();
        // Back leaves the retry dialog open, so it can only be closed through its own buttons.
        assertTrue(retry.isShowing());
    }

    @Test
    public void forcedUpdateCanOnlyBeLeftByExiting() {
        EventBus.getDefault().register(this);
        checkAs("0.9.0");
        Dialog dialog = updateDialog();
        // 0.9.0 gets a forced update, so cancel is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Unregistering before the check keeps this test from receiving later events; back must
        // post exactly one ExitEvent.
        EventBus.getDefault().unregister(this);
        assertEquals(1, exits.size());
    }

    @Test
    public void currentVersionNeedsNoUpdate() {
        checkAs("2.1.0");
        // The installed version equals the backend's 2.1.0, so only a toast says the version is
        // current.
        waitUntil(() -> ToastUtil.getString(R.string.current_new_version).equals(ShadowToast.getTextOfLatestToast()));
        // The second version is newer than the first, and parts compare as numbers: 10 > 9, so
        // 1.2.10 is newer than 1.2.9, while 2.1 is not newer than 2.1.0.
        assertTrue(ToastUtil.isNewVersion("1.2.9", "1.2.10"));
        assertTrue(!ToastUtil.isNewVersion("2.1.0", "2.1"));
    }
}
