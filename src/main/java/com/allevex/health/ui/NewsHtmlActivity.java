package com.allevex.health.ui;

import android.view.Menu;
import android.view.MenuItem;

import com.allevex.health.R;
import com.allevex.health.model.NewsModel;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.dialog.ShareDialogFragment;

public class NewsHtmlActivity extends BaseHtmlActivity{
	private static String newsModelKey = "NEWS_MODEL";

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		switch (item.getItemId()) {
			case 0:
				finish();
				break;
			case 1:
				NewsModel.News news = (NewsModel.News)getIntent().getSerializableExtra(newsModelKey);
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
		menu.add(0, 0, 0, "").setIcon(R.drawable.login_close).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, 1, 1, "").setIcon(R.drawable.icon_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
}
