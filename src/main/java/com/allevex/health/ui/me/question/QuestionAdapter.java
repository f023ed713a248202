/*
 * Adapts QuestionInfo items to rows whose category text shows the question name. Tapping that text
 * opens the matching FAQ detail page in a web activity.
 */
package com.allevex.health.ui.me.question;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.QuestionInfo;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.util.web.WebOptions;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter {

	public QuestionAdapter(int layoutResId, List data) {
		super(layoutResId, data);
	}

	/**
	 * The URL is built at click time from the question's id, so each row opens its own detail
	 * page. The page title is the same for every row.
	 */
	protected void bindQuestion(BaseViewHolder viewHolder, final QuestionInfo question) {
		viewHolder.setText(R.id.tv_category, question.getName())
				.setOnClickListener(R.id.tv_category, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String url = "https://faq.example/page/app/healthApp/faqDetail.htm?id=" + question.getId();
						WebOptions webOptions = new WebOptions(url);
						webOptions.setTitle("常见问题");
						BaseHtmlActivity.launch(mContext, webOptions);
					}
				});
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		// The adapter is raw-typed, so each item is cast here. An item of any other type in the
		// data would throw ClassCastException.
		bindQuestion(helper, (QuestionInfo) item);
	}
}
