/*
 * Shows FAQ entries in a vertical RecyclerView and falls back to an EmptyView when the loaded list
 * is empty or the load fails. The presenter delivers results through showQuestions or showError.
 * Both callbacks dismiss the progress indicator before they change the list. initViews builds the
 * empty view and the adapter before the first load, because both callbacks touch them.
 */
package com.allevex.health.ui.me.question;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.QuestionInfo;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.util.decoration.DividerItemDecoration2;
import com.allevex.health.widget.EmptyView;

import java.util.List;

public class QuestionActivity extends BasePresenterActivity<QuestionPresenter> implements QuestionContract.QuestionView {
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	private QuestionAdapter adapter;
	private EmptyView emptyView;

	public static void start(Context context) {
		Intent starter = new Intent(context, QuestionActivity.class);
		context.startActivity(starter);
	}

	/**
	 * Clears the adapter's rows and installs the shared emptyView, so the placeholder replaces any
	 * earlier list. isEmpty picks between the state-2 setup, which has no click handler, and the
	 * retry setup.
	 */
	private void showEmptyState(boolean isEmpty) {
		if (isEmpty) {
			emptyView.setState(2, "", null, "");
		} else {
			// failed state: a click reloads the list
			emptyView.setState(1, "", v -> presenter.loadQuestions(), "");
		}
		adapter.setNewData(null);
		adapter.setEmptyView(emptyView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_question;
	}

	@Override
	protected void injectDependencies(ComponentProvider componentProvider) {
		UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
	}

	@Override
	public void showQuestions(List<QuestionInfo> list) {
		dismissProgress();
		// A null list and a zero-size list both take the empty branch; any other list replaces the
		// adapter data.
		if (null == list || 0 == list.size()) {
			showEmptyState(true);
		} else {
			adapter.setNewData(list);
		}
	}

	@Override
	public void showError(String error) {
		dismissProgress();
		showEmptyState(false);
	}

	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Starts with null data; rows arrive later through showQuestions.
		adapter = new QuestionAdapter(R.layout.item_question, null);
		adapter.openLoadAnimation(3);
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.addItemDecoration(new DividerItemDecoration2(1,
				ContextCompat.getDrawable(this, R.drawable.recycle_list_divider_default)));
	}

	private void initEmptyView() {
		emptyView = new EmptyView(this);
		emptyView.setState(2, "", null, "");
	}

	@Override
	protected void initViews() {
		// Order matters: showEmptyState dereferences both emptyView and adapter, and the
		// presenter's callbacks reach this view only after attachView runs.
		initEmptyView();
		initRecyclerView();
		initStatusBar();
		presenter.attachView(this);
		presenter.loadQuestions();
	}

	@Override
	public String getToolbarTitle() {
		return getString(R.string.mine_common_question);
	}

}
