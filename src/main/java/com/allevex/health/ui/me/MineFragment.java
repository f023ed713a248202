/*
 * Shows the profile tab: a header with avatar, nickname, membership status and an unread-message
 * dot, above a three-column grid of seven menu entries. User info is first read from the
 * application-wide cache, at setup and on login events. A presenter fetch on pull-to-refresh or an
 * update event then replaces it, and each new value is written back to that cache before the
 * header is redrawn. Header clicks and grid positions open the matching screens, so the positions
 * in onItemClick must stay in step with the order in buildMineInfos.
 */
package com.allevex.health.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.MineInfo;
import com.allevex.health.model.event.LoginInfoEvent;
import com.allevex.health.model.event.UpdateUserInfoEvent;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.model.message.MessageRefreshEvent;
import com.allevex.health.ui.base.BaseFragment;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.me.favorite.MineFavoriteActivity;
import com.allevex.health.ui.me.health.member.HealthMemberActivity;
import com.allevex.health.ui.me.health.score.HealthScoreActivity;
import com.allevex.health.ui.me.message.MessageCenterActivity;
import com.allevex.health.ui.me.order.MineOrderActivity;
import com.allevex.health.ui.me.question.QuestionActivity;
import com.allevex.health.ui.me.setting.SettingActivity;
import com.allevex.health.ui.me.setting.about.AboutUsActivity;
import com.allevex.health.ui.me.user.EditInfoActivity;
import com.allevex.health.util.glide.ImageLoader;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, MineContract.MineView {

    /**
     * MineFragment_ViewBinding fills these two fields from the fragment layout. The header views
     * below are looked up by hand, because the header is inflated separately and is not part of
     * that layout.
     */
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout) MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * The header is inflated in initHeaderView and added to the adapter, and its child views are
     * cached in the fields below. They must be set before refreshUserInfoViews or
     * updateMessageStatus runs, since both write into them.
     */
    private View headerView;
    private ImageView avatarView;
    private TextView nameView;
    private ImageView messageIcon;
    private ImageView messageStatusIcon;
    private TextView editView;
    private RelativeLayout memberLayout;
    private TextView memberStatusView;

    /**
     * May be null when the application cache holds nothing, and tv_edit passes it on to
     * EditInfoActivity as it is.
     */
    private UserInfoModel userInfo;

    /**
     * Assigned by MineFragment_MembersInjector during inject, so injection must happen before
     * initViews calls attachView on it.
     */
    MinePresenter presenter;

    private MineAdapter adapter;

    @Override
    protected void inject(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        // The spinner stops for every result. A null model leaves the previous user info, the
        // cache and the header untouched.
        swipeRefreshLayout.setRefreshing(false);
        if (userInfoModel != null) {
            userInfo = userInfoModel;
            // Cached so that a later loadUserInfo, and any other reader of the application
            // instance, sees the freshly fetched data.
            HealthApplication.getInstance().setUserInfo(userInfo);
            refreshUserInfoViews();
        }
    }

    @Override
    public void showError(String message) {
        // An error only stops the spinner, and the header keeps the last values it showed.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // The presenter is attached first so that a refresh can call back into this view. The
        // header is built before the recycler view because setupRecyclerView adds headerView to
        // the adapter, and loadUserInfo and updateMessageStatus write into the header's child
        // views.
        presenter.attachView(this);
        initHeaderView();
        setupRecyclerView();
        loadUserInfo();
        updateMessageStatus();
    }

    private void setupRecyclerView() {
        // With three columns, the seven entries fill two full rows and leave one entry on a third
        // row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new MineAdapter(R.layout.item_mine, buildMineInfos());
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initHeaderView() {
        // Inflated without a parent; it only enters the view tree once the adapter adds it as a
        // header in setupRecyclerView.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine_header, null);

        avatarView = butterknife.ButterKnife.findById(headerView, R.id.iv_avatar);
        nameView = butterknife.ButterKnife.findById(headerView, R.id.tv_name);
        messageIcon = butterknife.ButterKnife.findById(headerView, R.id.iv_message);
        messageStatusIcon = butterknife.ButterKnife.findById(headerView, R.id.iv_message_statue);
        editView = butterknife.ButterKnife.findById(headerView, R.id.tv_edit);
        memberLayout = butterknife.ButterKnife.findById(headerView, R.id.ll_member);
        memberStatusView = butterknife.ButterKnife.findById(headerView, R.id.tv_member_status);

        // Only these three header views get click handling, and onClick tells them apart by view
        // id.
        messageIcon.setOnClickListener(this);
        editView.setOnClickListener(this);
        memberLayout.setOnClickListener(this);
    }

    /**
     * The list order defines the grid positions handled in onItemClick: 0 order, 1 health score, 2
     * gene report, 3 common setting, 4 common question, 5 about us, 6 favorite. Adding or
     * reordering entries requires changing both places.
     */
    private List<MineInfo> buildMineInfos() {
        List<MineInfo> infos = new ArrayList<>();
        infos.add(new MineInfo(R.drawable.icon_mine_order, R.string.mine_order));
        infos.add(new MineInfo(R.drawable.icon_mine_health_score, R.string.mine_health_score));
        infos.add(new MineInfo(R.drawable.icon_mine_gene_report, R.string.mine_gene_report));
        infos.add(new MineInfo(R.drawable.icon_mine_common_setting, R.string.mine_common_setting));
        infos.add(new MineInfo(R.drawable.icon_mine_common_question, R.string.mine_common_question));
        infos.add(new MineInfo(R.drawable.icon_mine_about_us, R.string.mine_about_us));
        infos.add(new MineInfo(R.drawable.icon_mine_favorite, R.string.mine_favorite));
        return infos;
    }

    /**
     * Reads the cached user without a network request. If the cache is empty, refreshUserInfoViews
     * leaves the header as it was.
     */
    public void loadUserInfo() {
        userInfo = HealthApplication.getInstance().getUserInfo();
        refreshUserInfoViews();
    }

    public void refreshUserInfoViews() {
        if (userInfo != null) {
            nameView.setText(userInfo.getNickName());
            // A member flag of 1 formats the remaining day count into the validity text: for
            // example, 30 days is passed as the string "30". Any other flag value shows the
            // no-membership text.
            memberStatusView.setText(userInfo.getMemberFlag() == 1 ?
                    String.format(getString(R.string.health_member_with_validity), userInfo.getMemberDays() + "") :
                    getString(R.string.health_member_with_none));
            // A null or empty head URL sets the default avatar directly. Otherwise the loader
            // draws the URL as a circular image and is given the default avatar as its fallback
            // resource.
            if (TextUtils.isEmpty(userInfo.getHeadUrl())) {
                avatarView.setImageResource(R.drawable.icon_default_avater);
            } else {
                ImageLoader.getInstance().displayCircleImage(getActivity(), avatarView,
                        userInfo.getHeadUrl(), R.drawable.icon_default_avater);
            }
        }
    }

    private void updateMessageStatus() {
        // Any count above zero shows the dot. Zero hides it with GONE, so it takes no space in the
        // header.
        int count = HealthApplication.getInstance().getUnreadMessageCount(0);
        messageStatusIcon.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /*
     * 响应事件
     */

    @Override
    public void onClick(View v) {
        // Dispatches on the ids of the three header views registered in initHeaderView; any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.ll_member:
                HealthMemberActivity.start(getActivity());
                break;
            case R.id.iv_message:
                MessageCenterActivity.start(getActivity());
                break;
            case R.id.tv_edit:
                // Passes the current userInfo, which is null if nothing was cached or fetched.
                EditInfoActivity.start(getActivity(), userInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the order of buildMineInfos.
        switch (position) {
            case 0:
                MineOrderActivity.start(getActivity());
                break;
            case 1:
                // The score stays 0 when there is no user or no points. Otherwise the points value
                // is turned into text and parsed, so points of 120 become "120" and then 120.
                int score = 0;
                if (userInfo != null && userInfo.getPoints() != null) {
                    score = Integer.parseInt(userInfo.getPoints() + "");
                }
                HealthScoreActivity.start(getActivity(), score);
                break;
            case 2:
                // The gene report opens as a web page marked as needing login.
                WebOptions geneWebOptions = new WebOptions("https://app.example/page/app/healthApp/report.htm");
                geneWebOptions.setNeedsLogin(true);
                BaseHtmlActivity.launch(getActivity(), geneWebOptions);
                break;
            case 3:
                SettingActivity.start(getActivity());
                break;
            case 4:
                QuestionActivity.start(getActivity());
                break;
            case 5:
                AboutUsActivity.start(getActivity());
                break;
            case 6:
                MineFavoriteActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Fetches from the server. The result comes back through showUserInfo or showError, and
        // both stop the spinner.
        presenter.fetchUserInfo();
    }

    /*
     * 回调事件
     */

    @Override
    public void onEventMainThread(LoginInfoEvent event) {
        // Only events with isLogin true reload from the cache and recount unread messages; other
        // login events change nothing here.
        if (event.isLogin) {
            loadUserInfo();
            updateMessageStatus();
        }
    }

    public void onEventMainThread(UpdateUserInfoEvent event) {
        // The event's model is stored and cached without a null check. If it is null,
        // refreshUserInfoViews then skips all drawing.
        userInfo = event.model;
        HealthApplication.getInstance().setUserInfo(userInfo);
        refreshUserInfoViews();
    }

    public void onEventMainThread(MessageRefreshEvent event) {
        // Recomputes the unread dot whenever a message refresh event arrives.
        updateMessageStatus();
    }

}
