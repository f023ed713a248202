/*
 * Shows the logged-in user's health membership page. start() sends a user who is not logged in to
 * the login screen instead of opening it, and initViews() then styles the toolbar, fills the
 * member and non-member panels from the cached user info, starts the circle animations and scales
 * the background views to the screen width. Only one panel is visible, picked by the member flag,
 * but both get the same name and avatar, so changing the visibility needs no reload. The join
 * button opens a web page that requires login.
 */
package com.allevex.health.ui.me.health.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.util.ScreenUtils;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.util.glide.ImageLoader;
import com.statusbar.util.StatusBarUtil;

import java.util.List;

/**
 * 健康会员界面
 */
public class HealthMemberActivity extends BaseActivity {

    /**
     * Panel shown when the member flag is any value other than 1; memberLayout is its counterpart.
     */
    @BindView(R.id.ll_non_member)
    LinearLayout nonMemberLayout;
    @BindView(R.id.ll_is_member)
    RelativeLayout memberLayout;
    /**
     * Spacer that setupToolbar sizes to the status bar height, so the content starts below the
     * transparent bar.
     */
    @BindView(R.id.view_statue)
    View statueView;
    /**
     * Four animated images; startAnimations pairs them with animResIds by position, so the two
     * must keep the same order and length.
     */
    @BindViews({R.id.iv_anim1, R.id.iv_anim2, R.id.iv_anim3, R.id.iv_anim4})
    List<ImageView> animImageList;
    /**
     * Three backgrounds that resizeBackgroundViews sizes to fixed aspect ratios, in this order.
     */
    @BindViews({R.id.view_bg1, R.id.view_bg2, R.id.view_bg3})
    List<View> bgViewList;
    @BindView(R.id.iv_avater_no)
    ImageView avatarNoImage;
    @BindView(R.id.iv_avater_has)
    ImageView avatarHasImage;
    @BindView(R.id.tv_name_no)
    TextView nameNoText;
    @BindView(R.id.tv_name_has)
    TextView nameHasText;
    @BindView(R.id.tv_member_time)
    TextView memberTimeText;

    /**
     * One animation per image in animImageList; if there are more images than entries,
     * startAnimations reads past the end of this array.
     */
    private int[] animResIds = {R.anim.anim_circle_1, R.anim.anim_circle_2, R.anim.anim_circle_3, R.anim.anim_circle_4};
    private UserInfoModel userInfo;

    /**
     * Guards the page behind login: a logged-out user lands on the login screen and this activity
     * is not started.
     */
    public static void start(Context context) {
        if (HealthApplication.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, HealthMemberActivity.class));
        } else {
            LoginActivity.start(context);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_member;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {

    }

    @Override
    protected void initViews() {
        setupToolbar();

        refreshUserInfo();

        startAnimations();

        resizeBackgroundViews();
    }

    @Override
    protected void initStatusBar() {
        // Draws the page under a fully transparent status bar (alpha 0) and passes the first
        // animated image as the view to adjust for it.
        StatusBarUtil.setTranslucentForView(this, 0, animImageList.get(0));
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.allevex_health_member);
    }

    /**
     * 适配不同屏幕尺寸
     */
    private void resizeBackgroundViews() {
        // Each height keeps a fixed ratio to a 720-wide design, and integer division truncates: on
        // a 1080-pixel-wide screen the first view becomes 1080 × 698 / 720 = 1047 pixels tall.
        // LinearLayout params are used, so these views must sit in a LinearLayout.
        int width = ScreenUtils.getScreenWidth(this);
        bgViewList.get(0).setLayoutParams(new LinearLayout.LayoutParams(width, width * 698 / 720));
        bgViewList.get(1).setLayoutParams(new LinearLayout.LayoutParams(width, width * 1016 / 720));
        bgViewList.get(2).setLayoutParams(new LinearLayout.LayoutParams(width, width * 847 / 720));
    }

    private void setupToolbar() {
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbarTitle.setVisibility(View.GONE);

        // The spacer gets the status bar height only from KitKat on; older versions keep the
        // height set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statueView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this)));
        }
    }

    private void startAnimations() {
        for (int i = 0; i < animImageList.size(); i++) {
            // setAnimation queues the animation for the view's next draw instead of starting it at
            // once.
            animImageList.get(i).setAnimation(AnimationUtils.loadAnimation(this, animResIds[i]));
        }
    }

    /**
     * Public so it can be called again to refresh the page. It reads the user cached in the
     * application, and when that is null it changes nothing, so the layout's default visibility
     * stays.
     */
    public void refreshUserInfo() {
        userInfo = HealthApplication.getInstance().getUserInfo();

        if (userInfo != null) {
            // Flag 1 means member; any other value, including 0, shows the join panel.
            if (userInfo.getMemberFlag() == 1) {
                memberLayout.setVisibility(View.VISIBLE);
                nonMemberLayout.setVisibility(View.GONE);
            } else {
                memberLayout.setVisibility(View.GONE);
                nonMemberLayout.setVisibility(View.VISIBLE);
            }

            nameNoText.setText(userInfo.getNickName());
            nameHasText.setText(userInfo.getNickName());

            // A null or empty head URL gives both images the default avatar.
            if (TextUtils.isEmpty(userInfo.getHeadUrl())) {
                avatarNoImage.setImageResource(R.drawable.icon_default_avater);
                avatarHasImage.setImageResource(R.drawable.icon_default_avater);
            } else {
                ImageLoader.getInstance().displayCircleImage(this, avatarNoImage, userInfo.getHeadUrl());
                ImageLoader.getInstance().displayCircleImage(this, avatarHasImage, userInfo.getHeadUrl());
            }

            // The member day count is put into the validity string resource with String.format.
            memberTimeText.setText(String.format(getString(R.string.health_member_with_validity), userInfo.getMemberDays()));
        }
    }

    @OnClick({R.id.btn_join})
    public void onViewClicked() {
        WebOptions options = new WebOptions("https://portal.example/page/app/healthApp/gen-list.htm?channel=app");
        // Marks the page as needing a logged-in user before BaseHtmlActivity opens it.
        options.setNeedsLogin(true);
        BaseHtmlActivity.launch(this, options);
    }

}
