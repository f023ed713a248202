/*
 * Runs the app screen by screen under Robolectric against the local backend. It starts from the
 * manifest's launch intent, builds that activity, and advances the main looper until the app
 * starts another activity. It then prints and saves the screen it reached and repeats with the new
 * intent.
 */
package com.allevex.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start on this machine (the README's start command; not part of the test run): the
 * backend stand-in comes up on loopback, Robolectric creates HealthApplication and opens the
 * manifest's launcher activity, and each screen the app goes on to is printed with its visible
 * texts and saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends BackendTestCase {

    @Test
    public void launch() throws Exception {
        System.out.println("Backend stand-in at " + backend.baseUrl());
        HealthApplication app = HealthApplication.getInstance();
        // Null when the manifest declares no launcher activity, in which case the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most ten screens, so an app that keeps starting activities still ends.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // setup drives the activity through create, start and resume, and makes it visible.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Cleared so the wait below notices only a start made by this screen.
            intent = null;
            // Let timers and network answers arrive, as the app's own handlers fire.
            for (int step = 0; step < 30 && intent == null; step++) {
                // Each of up to 30 steps moves looper time 100 ms and sleeps 50 ms for network
                // threads, so a screen waits at most about 3 s of looper time.
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                // Pops the next intent the application started, or null if there is none.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            print(screen, activity);
        }
    }

    private static void print(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName() + "\n" + texts);
        // A view never laid out falls back to 1080 by 1920, since createBitmap rejects a zero
        // size.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file name is a two-digit screen number, a dash and the activity's simple name, e.g.
        // 03- followed by that name and .png.
        File file = new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is hidden, or has a hidden ancestor, is skipped with its whole subtree.
        if (!view.isShown()) return;
        // Texts are gathered depth first in child order, and empty ones are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
