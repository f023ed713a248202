/*
 * Loads the FAQ list from the API service and forwards the outcome to the attached question view.
 */
package com.allevex.health.ui.me.question;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.QuestionInfo;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class QuestionPresenter extends BasePresenter<QuestionContract.QuestionView> {

	private ApiService apiService;

	public QuestionPresenter(ApiService apiService) {
		this.apiService = apiService;
	}

	public void loadQuestions() {

		// The call passes through ResultTransformer and then SchedulerTransformer, and it is
		// registered with addSubscription. Success goes to showQuestions and failure messages go
		// to showError. Both callbacks dereference view, which is why the activity attaches itself
		// before loading.
		addSubscription(apiService.listFaqs()
				.compose(new ResultTransformer<List<QuestionInfo>>())
				.compose(new SchedulerTransformer<List<QuestionInfo>>())
				.subscribeWith(new ResultSubscriber<List<QuestionInfo>>() {
					@Override
					public void handleResult(List<QuestionInfo> result) {
						view.showQuestions(result);
					}

					@Override
					public void showError(String errorMsg) {
						view.showError(errorMsg);
					}
				}));
	}
}
