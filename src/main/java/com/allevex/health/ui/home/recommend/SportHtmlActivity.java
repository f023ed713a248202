/*
 * A web page screen for sport schemes that adds a share button to the toolbar. start passes the
 * WebOptions in the HTML_CONFIG extra. Tapping share opens a share dialog whose text joins the
 * user's nickname and the page title.
 */
package com.allevex.health.ui.home.recommend;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.allevex.health.util.web.WebOptions;

public class SportHtmlActivity extends BaseHtmlActivity {

    public static void start(Context context, WebOptions webOptions) {
        Intent intent = new Intent(context, SportHtmlActivity.class);
        intent.putExtra("HTML_CONFIG", webOptions);
        context.startActivity(intent);
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first stops the share item from being added again each time the menu is
        // prepared. Its id of 1 is the id that onOptionsItemSelected matches.
        menu.clear();
        MenuItem shareItem = menu.add(0, 1, 1, "");
        shareItem.setIcon(R.drawable.icon_share);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home case and the default both defer to the base class. Only id 1 is handled
                // here, and it returns true after showing the dialog.
                return super.onOptionsItemSelected(item);
            case 1:
                ShareDialogFragment fragment = ShareDialogFragment.newInstance(String.format("【%s】邀您一起来乐活助手【%s】", HealthApplication.getInstance().getNickName(), getPageTitle()), null,
                        "下载乐活助手查看更多运动方案", 1);
                fragment.show(getSupportFragmentManager(),null);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
