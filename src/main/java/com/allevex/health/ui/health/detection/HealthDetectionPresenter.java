/*
 * Sends one health detection (heart rate, oxygen, shrink and relaxation values) to the server and
 * reports the outcome to the attached view. The values go into a map passed to
 * ApiService.addHealthDetection, and the response passes through ResultTransformer and then
 * SchedulerTransformer. The parsed model goes to view.showResult, and an error message goes to
 * view.showError. The injected service must be set before the first call.
 */
package com.allevex.health.ui.health.detection;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.HealthDetectionModel;
import com.allevex.health.ui.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HealthDetectionPresenter extends BasePresenter<HealthDetectionContract.DetectionCallback> {

	@Inject ApiService service;
	
	public void submitDetection(int heartRate, int oxygen, int shrink, int relaxation) {
		// The map keys are the request field names; the order of the put calls has no effect.
		Map<String,Object> params = new HashMap<>();
		params.put("heartRateValue", heartRate);
		params.put("oxygenValue", oxygen);
		params.put("relaxationValue", relaxation);
		params.put("shrinkValue", shrink);
		// Callbacks read view when the response arrives, so a view must be attached by then.
		addSubscription(service.addHealthDetection(params)
				.compose(new ResultTransformer<HealthDetectionModel>())
				.compose(new SchedulerTransformer<HealthDetectionModel>())
				.subscribeWith(new ResultSubscriber<HealthDetectionModel>() {
					
					@Override
					public void handleResult(HealthDetectionModel model) {
						view.showResult(model);
					}
					
					@Override
					public void showError(String message) {
						view.showError(message);
					}
				}));
	}
}
