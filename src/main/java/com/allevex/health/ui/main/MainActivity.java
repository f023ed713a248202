/*
 * Runs the app's four-tab main screen. The tab bar is drawn here, while MainPresenter creates and
 * switches the tab content fragments. A launch intent may carry a starting tab and a from-login
 * flag: readIntentExtras stores them, and initViews then attaches the presenter, shows that tab
 * and, after a login, loads label recommendations. A pending push message held on the application
 * object is sent by openMessage to a screen chosen by its type and subtype. Back must be pressed
 * twice within two seconds to finish, and an update check runs at start, with the update manager's
 * onDismissed callback finishing the activity.
 */
package com.allevex.health.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.GeneListModel;
import com.allevex.health.model.LabelRecommandBean;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.model.message.MessageEntity;
import com.allevex.health.ui.NewsHtmlActivity;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.health.index.HealthIndexActivity;
import com.allevex.health.ui.health.step.SetBirthdayActivity;
import com.allevex.health.ui.health.step.SetHeightActivity;
import com.allevex.health.ui.health.step.SetSexActivity;
import com.allevex.health.ui.health.step.SetWeightActivity;
import com.allevex.health.ui.health.step.index.StepIndexActivity;
import com.allevex.health.ui.health.tools.HealthToolsActivity;
import com.allevex.health.ui.home.drinking.DrinkingActivity;
import com.allevex.health.ui.home.label.LabelActivity;
import com.allevex.health.ui.me.health.score.HealthScoreActivity;
import com.allevex.health.ui.me.order.OrderDetailActivity;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.util.update.UpdateManager;
import com.statusbar.util.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BasePresenterActivity<MainPresenter> implements MainContract.MainView,
        UpdateManager.UpdateListener {
    /**
     * Each tab has an icon, a label and a container. The container is the click target and takes
     * the background color; selectTab and resetTabs swap the icon drawable and the text color.
     */
    @BindView(R.id.iv_tab_home)
    ImageView homeImage;
    @BindView(R.id.tv_tab_home)
    TextView homeText;
    @BindView(R.id.ll_tab_home)
    LinearLayout homeLayout;

    @BindView(R.id.iv_tab_discover)
    ImageView discoverImage;
    @BindView(R.id.tv_tab_discover)
    TextView discoverText;
    @BindView(R.id.ll_tab_discover)
    LinearLayout discoverLayout;

    @BindView(R.id.iv_tab_shop)
    ImageView shopImage;
    @BindView(R.id.tv_tab_shop)
    TextView shopText;
    @BindView(R.id.ll_tab_shop)
    LinearLayout shopLayout;

    @BindView(R.id.iv_tab_mine)
    ImageView mineImage;
    @BindView(R.id.tv_tab_mine)
    TextView mineText;
    @BindView(R.id.ll_tab_mine)
    LinearLayout mineLayout;

    /**
     * These colors are resolved from resources when views are bound. The selected pair goes to one
     * tab and the normal pair to the rest.
     */
    @BindColor(R.color.color_tab_selected_background)
    int selectedBackground;

    @BindColor(R.color.color_tab_normal_background)
    int normalBackground;

    @BindColor(R.color.color_tab_selected_text)
    int selectedText;

    @BindColor(R.color.color_tab_normal_text)
    int normalText;

    /**
     * Index of the tab shown first. It stays 0 when the intent has no extras bundle, because
     * readIntentExtras then leaves it untouched.
     */
    private int initialTab;
    /**
     * Time of the last back press that showed the exit prompt. The starting value 0 makes the
     * first press always fall outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;
    /**
     * Copied from the FROM_LOGIN extra. When true, initViews requests label recommendations at
     * once.
     */
    private boolean fromLogin = false;

    /**
     * Starts with no extras, so the first tab is 0 and fromLogin is false.
     */
    public static void start(Context packageContext) {
        packageContext.startActivity(new Intent(packageContext, MainActivity.class));
    }

    /**
     * Opens the screen on the given tab. FLAG_ACTIVITY_CLEAR_TOP clears activities stacked above
     * an existing MainActivity in the task, so the user lands back on this screen.
     */
    public static void startAtTab(Context packageContext, int position) {
        Intent intent = new Intent();
        intent.putExtra("POSITION",position);
        intent.setClass(packageContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        packageContext.startActivity(intent);
    }

    /**
     * Only a true flag makes initViews load recommendations immediately.
     */
    public static void startFromLogin(Context packageContext, boolean fromLogin) {
        Intent intent = new Intent(packageContext, MainActivity.class);
        intent.putExtra("FROM_LOGIN", fromLogin);
        packageContext.startActivity(intent);
    }

    /**
     * Opens the URL in BaseHtmlActivity with login required.
     */
    private void openHtmlPage(String url) {
        WebOptions options = new WebOptions(url);
        options.setNeedsLogin(true);
        BaseHtmlActivity.launch(MainActivity.this, options);
    }

    /**
     * Consumes the message stored on the application object, but only once the application is
     * initialized. Clearing it afterwards keeps the same message from being opened again on a
     * later initViews.
     */
    private void showPendingMessage() {
        MessageEntity message = HealthApplication.getInstance().messageEntity;
        if (HealthApplication.getInstance().initialized && message != null) {
            openMessage(message, MainActivity.this);
            HealthApplication.getInstance().messageEntity = null;
        }
    }

    /**
     * Example: lastBackPressTime is 0 and a press comes at 10000 ms. The gap of 10000 is over
     * 2000, so the prompt shows and 10000 is stored. A press at 11500 has a gap of 1500 and
     * finishes the activity. A gap of exactly 2000 also finishes, because the test is strictly
     * greater.
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Resets all four tabs first, so only one is ever highlighted. A position outside 0 to 3
     * leaves every tab in the normal state.
     */
    @Override
    public void selectTab(int position) {
        resetTabs();

        switch (position) {
            case 0:
                homeLayout.setBackgroundColor(selectedBackground);
                homeImage.setImageResource(R.drawable.icon_tab_home_selected);
                homeText.setTextColor(selectedText);
                break;
            case 1:
                discoverLayout.setBackgroundColor(selectedBackground);
                discoverImage.setImageResource(R.drawable.icon_tab_discover_selected);
                discoverText.setTextColor(selectedText);
                break;
            case 2:
                shopLayout.setBackgroundColor(selectedBackground);
                shopImage.setImageResource(R.drawable.icon_tab_shop_selected);
                shopText.setTextColor(selectedText);
                break;
            case 3:
                mineLayout.setBackgroundColor(selectedBackground);
                mineImage.setImageResource(R.drawable.icon_tab_mine_selected);
                mineText.setTextColor(selectedText);
                break;
        }
    }

    /**
     * Builds a UI component on top of the app component and injects this activity's fields.
     */
    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
        UiComponent.builder()
                .setAppComponent(componentProvider)
                .build()
                .inject(this);
    }

    /**
     * Opens the label screen unless the tip flag equals 1. Any other value, including 0, launches
     * it.
     */
    @Override
    public void showLabelRecommend(LabelRecommandBean recommend) {
        if (recommend.getTipFlag() != 1) {
            LabelActivity.start(MainActivity.this, recommend);
        }
    }

    /**
     * Each login asks the presenter for fresh recommendations; on success it calls back into
     * showLabelRecommend.
     */
    @Override
    protected void onUserLogin(UserInfoModel info) {
        presenter.loadRecommendations();
    }

    /**
     * Parses the message data as JSON first. If parsing fails, jsonObject stays null. Only the
     * order branch (type 1, subtype 2) reads it, so every other route still works.
     */
    public void openMessage(MessageEntity message, Context packageContext) {
        JSONObject jsonObject = null;
        String data = message.getData();
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Type 0, and any type not listed below, does nothing.
        switch (message.getType()) {
            case 0:
                break;
            case 1:
                // Type 1 subtypes open native screens. Any subtype not listed falls back to
                // opening the message URL when it is non-empty.
                switch (message.getSubType()) {
                    case 0:
                        if (!TextUtils.isEmpty(message.getUrl())) {
                            if (message.getType() == 3) {
                                WebOptions options = new WebOptions(message.getUrl());
                                options.setNeedsLogin(true);
                                NewsHtmlActivity.start(packageContext, options);
                            } else {
                                openHtmlPage(message.getUrl());
                            }
                        }
                        break;
                    case 1:
                        HealthIndexActivity.start(MainActivity.this);
                        break;
                    case 2:
                        // Needs an orderBaseId that reads as a long. A missing key or a
                        // non-numeric value throws JSONException, which is caught, and then
                        // nothing opens. The id goes through a GeneListModel and back out before
                        // the detail screen starts.
                        if (jsonObject != null) {
                            try {
                                long id = jsonObject.getLong("orderBaseId");
                                GeneListModel orderBaseBean = new GeneListModel();
                                orderBaseBean.setId(id);
                                OrderDetailActivity.start(MainActivity.this, orderBaseBean.getId());
                                break;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 3:
                        HealthToolsActivity.start(MainActivity.this);
                        break;
                    case 4:
                        // Requires cached user info; without it, nothing opens.
                        UserInfoModel userInfo = HealthApplication.getInstance().getUserInfo();
                        if (userInfo != null) {
                            HealthScoreActivity.start(MainActivity.this, userInfo.getPoints());
                        }
                        break;
                    case 5:
                        // Reuses the userInfo variable declared in case 4, since both cases share
                        // one switch scope. It checks profile steps in order: sex, birthday,
                        // height, weight. The first missing one opens its setup screen, and only a
                        // complete profile reaches the step index. Example: sex is set and
                        // birthday is empty, so SetBirthdayActivity opens.
                        userInfo = HealthApplication.getInstance().getUserInfo();
                        if (userInfo != null) {
                            if (userInfo.getSex() == null) {
                                SetSexActivity.start(MainActivity.this);
                            } else if (TextUtils.isEmpty(userInfo.getBirthday())) {
                                SetBirthdayActivity.start(MainActivity.this);
                            } else if (userInfo.getHeight() == null) {
                                SetHeightActivity.start(MainActivity.this);
                            } else if (userInfo.getWeight() == null) {
                                SetWeightActivity.start(MainActivity.this);
                            } else {
                                StepIndexActivity.start(MainActivity.this);
                            }
                        }
                        break;
                    case 6:
                        DrinkingActivity.start(MainActivity.this);
                        break;
                    default:
                        if (!TextUtils.isEmpty(message.getUrl())) {
                            openHtmlPage(message.getUrl());
                        }
                        break;
                }
                break;
            case 2:
                // For type 2, subtype 0 opens the URL, and subtype 1 or any other subtype does
                // nothing.
                switch (message.getSubType()) {
                    case 0:
                        if (!TextUtils.isEmpty(message.getUrl())) {
                            openHtmlPage(message.getUrl());
                        }
                        break;
                    case 1:
                        break;
                }
                break;
            // Type 3 opens the URL whatever the subtype.
            case 3:
                if (!TextUtils.isEmpty(message.getUrl())) {
                    openHtmlPage(message.getUrl());
                }
                break;

        }
    }

    /**
     * Errors are ignored, so a failed recommendation load shows nothing to the user.
     */
    @Override
    public void showError(String msg) {
    }

    /**
     * The pending message is handled before the presenter is attached. attachView comes before
     * showTab and loadRecommendations because both call back through the presenter's view. The
     * update check runs on every initViews, and its listener is registered right after it.
     */
    @Override
    protected void initViews() {
        showPendingMessage();

        presenter.attachView(this);
        presenter.showTab(initialTab);
        if (fromLogin) {
            presenter.loadRecommendations();
        }

        UpdateManager.getInstance().checkForUpdate(MainActivity.this, false);
        UpdateManager.getInstance().setListener(this);
    }

    /**
     * Both extras are read only when an extras bundle exists; otherwise the field defaults stay in
     * place.
     */
    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            initialTab = getIntent().getIntExtra("POSITION", 0);
            fromLogin = getIntent().getBooleanExtra("FROM_LOGIN", false);
        }
    }

    /**
     * Every back key event is consumed, so the default back handling never runs. Only the first
     * ACTION_DOWN (repeat count 0) counts, so holding the key or releasing it does not count as a
     * second press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean consumed;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                handleBackPress();
            }
            consumed = true;
        } else {
            consumed = super.dispatchKeyEvent(event);
        }
        return consumed;
    }

    /**
     * Uses 30, the same value the tab clicks apply for every tab except the last.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(MainActivity.this, 30, null);
    }

    /**
     * Returns all four tabs to the normal background, icon and text color.
     */
    public void resetTabs() {
        homeLayout.setBackgroundColor(normalBackground);
        homeImage.setImageResource(R.drawable.icon_tab_home_normal);
        homeText.setTextColor(normalText);

        discoverLayout.setBackgroundColor(normalBackground);
        discoverImage.setImageResource(R.drawable.icon_tab_discover_normal);
        discoverText.setTextColor(normalText);

        shopLayout.setBackgroundColor(normalBackground);
        shopImage.setImageResource(R.drawable.icon_tab_shop_normal);
        shopText.setTextColor(normalText);

        mineLayout.setBackgroundColor(normalBackground);
        mineImage.setImageResource(R.drawable.icon_tab_mine_normal);
        mineText.setTextColor(normalText);
    }

    /**
     * The presenter runs its fragment transactions through this manager.
     */
    @Override
    public FragmentManager provideFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Update manager callback; it finishes the activity.
     */
    @Override
    public void onDismissed() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Does not save any instance state.
    }

    /**
     * Each click passes its index to the presenter and then re-applies the status bar. The mine
     * tab passes 0 where the other tabs pass 30.
     */
    @OnClick({R.id.ll_tab_home, R.id.ll_tab_discover, R.id.ll_tab_shop, R.id.ll_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_home:
                presenter.showTab(0);
                StatusBarUtil.setTranslucentForImageViewInFragment(MainActivity.this, 30, null);
                break;
            case R.id.ll_tab_discover:
                presenter.showTab(1);
                StatusBarUtil.setTranslucentForImageViewInFragment(MainActivity.this, 30, null);
                break;
            case R.id.ll_tab_shop:
                presenter.showTab(2);
                StatusBarUtil.setTranslucentForImageViewInFragment(MainActivity.this, 30, null);
                break;
            case R.id.ll_tab_mine:
                presenter.showTab(3);
                StatusBarUtil.setTranslucentForImageViewInFragment(MainActivity.this, 0, null);
                break;
        }
    }

}
