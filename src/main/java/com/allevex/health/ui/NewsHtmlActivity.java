/*
 * Shows a news page in the web screen. start copies the title and URL from the WebOptions into a
 * NewsBean and passes both through the Intent. Unlike the parent, the share item here is always
 * shown, and it reads its data from that stored NewsBean rather than from the page's bridge.
 */
package com.allevex.health.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.allevex.health.R;
import com.allevex.health.model.DiscoverListBean;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.allevex.health.util.web.WebOptions;

public class NewsHtmlActivity extends BaseHtmlActivity{
	private static String newsModelKey = "NEWS_MODEL";

	public static void start(Context from, WebOptions config) {
		// Only the name and URL are set here, so the image URL and share info passed to the share
		// dialog are whatever the bean holds by default.
		DiscoverListBean.NewsBean news = new DiscoverListBean.NewsBean();
		news.setName(config.getTitle());
		news.setUrl(config.getUrl());
		Intent intent = new Intent(from, NewsHtmlActivity.class);
		intent.putExtra("HTML_CONFIG", config);
		intent.putExtra(newsModelKey, news);
		from.startActivity(intent);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		switch (item.getItemId()) {
			case 0:
				finish();
				break;
			case 1:
				DiscoverListBean.NewsBean news = (DiscoverListBean.NewsBean)getIntent().getSerializableExtra(newsModelKey);
				ShareDialogFragment
						.newInstanceWithTarget(news.getName(),news.getImgUrl(), news.getShareInfo(),news.getUrl()).show(getSupportFragmentManager(), null);
				break;
			default:
				ret = super.onOptionsItemSelected(item);
				break;
		}
		return ret;
	}

	@Override public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		// Item ids 0 and 1 match the close and share cases in onOptionsItemSelected.
		menu.add(0, 0, 0, "").setIcon(R.drawable.login_close).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, 1, 1, "").setIcon(R.drawable.icon_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
}
