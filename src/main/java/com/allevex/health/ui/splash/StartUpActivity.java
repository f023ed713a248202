/*
 * Shows the start-up screen for one second, then sends the user on and closes itself. The value
 * stored under sp_key_is_first_login decides between the introduction guide and normal entry.
 * Login state then decides between MainActivity and LoginActivity.
 */
package com.allevex.health.ui.splash;

import android.os.Bundle;
import android.os.Handler;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.util.SpUtil;
import com.statusbar.util.StatusBarUtil;

public class StartUpActivity extends BaseActivity {

    private void openNextScreen() {
        // -1 is the default returned for a missing key, so it means GuiderActivity has never
        // recorded that the guide was finished.
        final int firstLoginFlag = SpUtil.getDefault().getInt("sp_key_is_first_login", -1);
        if (firstLoginFlag == -1) {
            GuiderActivity.start(context);
        } else {
            if (HealthApplication.getInstance().isLoggedIn()) {
                MainActivity.start(context);
            } else {
                LoginActivity.startFirst(context,true);
            }
        }
        // finish keeps the start-up screen out of the back stack, whichever screen was opened.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_up;
    }

    @Override
    protected void injectDependencies(ComponentProvider component) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler posts to the UI thread's looper, so openNextScreen runs there after 1000 ms
        // unless the screen is destroyed first.
        handler.postDelayed(new Runnable() {
            public void run() {
                openNextScreen();
            }
        }, 1000);

    }

    private final Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
