/*
 * Declares the callback the question presenter uses to hand over the loaded list, added to the
 * base view contract.
 */
package com.allevex.health.ui.me.question;

import com.allevex.health.model.QuestionInfo;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class QuestionContract {
	public interface QuestionView extends BaseContract.BaseView {
		void showQuestions(List<QuestionInfo> list);
	}
}
