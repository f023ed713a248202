/*
 * Shows one list of points records, earned or spent, chosen by the status that newInstance stores
 * in the arguments. loadData asks the presenter for records, and the presenter calls showScoreList
 * with the page and the cursor it used: a null cursor is a first load that replaces the list, and
 * a record id is a further page that is appended. Scrolling to the end calls onLoadMoreRequested,
 * which sends the last row's id as the next cursor. An empty first load shows an empty view whose
 * text, image and button suit the status.
 */
package com.allevex.health.ui.me.health.score;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.HealthScoreBean;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseFragment;
import com.allevex.health.ui.home.task.MissionListActivity;
import com.allevex.health.ui.main.MainActivity;

import java.util.List;

/**
 * 健康积分（获得的积分、使用的积分）
 */
public class HealthScoreFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, HealthScoreContract.HealthScoreView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Filled by the members injector before initViews attaches this fragment to it.
     */
    HealthScorePresenter presenter;

    /**
     * 1 for earned points; any other value (the activity passes -1) for spent points. onCreate
     * reads it from the arguments.
     */
    private int scoreStatus;
    private HealthScoreAdapter adapter;
    private View emptyView;

    /**
     * Arguments survive recreation, so the status comes back when the system rebuilds the
     * fragment.
     */
    public static HealthScoreFragment newInstance(int scoreStatus) {
        HealthScoreFragment fragment = new HealthScoreFragment();
        Bundle args = new Bundle();
        args.putInt("SCORE_STATUE", scoreStatus);
        fragment.setArguments(args);
        return fragment;
    }

    private void initEmptyView() {
        // Inflated without a parent, because the adapter attaches it later as its empty view.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_health_score, null);
        ImageView imageView = emptyView.findViewById(R.id.iv_score_empty);
        TextView hintText = emptyView.findViewById(R.id.tv_score_empty);
        Button button = emptyView.findViewById(R.id.btn_score_empty);
        hintText.setText(scoreStatus == 1 ? R.string.empty_obtain_score : R.string.empty_use_score);
        imageView.setImageResource(scoreStatus == 1 ? R.drawable.bg_health_score_obtain : R.drawable.bg_health_score_use);
        button.setText(scoreStatus == 1 ? R.string.do_task : R.string.go_shop);
        // The button leads to a way to fill the list: missions for earning points, or the main
        // screen's tab at index 2 for spending them.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scoreStatus == 1) {
                    MissionListActivity.start(getActivity());
                } else {
                    MainActivity.startAtTab(getActivity(), 2);
                }
            }
        });
    }

    private void initRecyclerView() {
        // The adapter starts without data; the first page arrives through setNewData.
        adapter = new HealthScoreAdapter(R.layout.item_health_score, null);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_score;
    }

    @Override
    protected void inject(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    protected void initViews() {
        // Runs after onCreate has read scoreStatus, which the empty view needs. The adapter exists
        // before the presenter is attached, so results always have a list to fill.
        initEmptyView();
        initRecyclerView();
        presenter.attachView(this);
    }

    @Override
    protected void loadData() {
        // A null cursor asks for the first page.
        presenter.loadScoreList(null, scoreStatus);
    }

    /**
     * Makes the same first-page request as loadData, so the list is replaced rather than extended.
     */
    protected void reloadData() {
        presenter.loadScoreList(null, scoreStatus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreStatus = getArguments().getInt("SCORE_STATUE");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The last loaded record's id is the cursor: rows with ids 12, 9 and 7 ask for the page
        // after 7.
        HealthScoreBean lastScore = adapter.getData().get(adapter.getData().size() - 1);
        if (lastScore != null) {
            presenter.loadScoreList(String.valueOf(lastScore.getId()), scoreStatus);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showScoreList(List<HealthScoreBean> scoreList, String lastId) {
        // Four cases by emptiness and cursor: an empty first page clears the rows and shows the
        // empty view, an empty later page turns off load-more and marks the end, a non-empty first
        // page replaces the rows, and a non-empty later page appends them.
        if (scoreList == null || scoreList.size() == 0) {
            if (lastId == null) {            //初始化数据
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {                        //加载更多
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
            }
        } else {
            if (scoreList != null && scoreList.size() > 0) {
                if (lastId == null) {        //初始化数据
                    adapter.setNewData(scoreList);
                } else {                    //加载更多
                    adapter.addData(scoreList);
                }
            }
            // Load-more is turned back on after every non-empty page, so further pages can still
            // be requested.
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {

    }

}
