/*
 * Checks how stored messages reach the message centre and the message list. Messages are inserted
 * straight into the greenDAO table, the centre shows one row per type with its newest text and
 * unread count, and opening a type marks only that type read. The list loads twenty messages first
 * and the rest when its footer is bound, and a tap on a row opens a screen chosen by the message's
 * sub-type.
 */
package com.allevex.health.ui.me.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.database.MessageEntityDao;
import com.allevex.health.model.message.MessageEntity;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.health.tools.HealthToolsActivity;
import com.allevex.health.ui.home.drinking.DrinkingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends BackendTestCase {

    /**
     * Writes a message directly through the DAO, skipping the push receiver; data is always the
     * empty JSON object and the read flag is left unset, which the centre counts as unread (25
     * below).
     */
    private static void store(int type, int subType, String alert, long time, String url) {
        MessageEntity m = new MessageEntity();
        m.setType(type);
        m.setSubType(subType);
        m.setAlert(alert);
        m.setTimeStamp(time);
        m.setUrl(url);
        m.setData("{}");
        HealthApplication.getInstance().getDaoSession().getMessageEntityDao().insert(m);
    }

    @Test
    public void centreListsCategoriesAndAListPagesMarksReadAndRoutes() {
        login("13800000081");
        // Message i gets time 1000*i, so message 25 is newest; it has sub-type 6, message 24 has
        // sub-type 3 and the others 0, and the routing checks at the end depend on this.
        for (int i = 1; i <= 25; i++) store(1, i == 25 ? 6 : i == 24 ? 3 : 0, "系统消息" + i, 1000L * i, "https://app.example/msg/" + i);
        // A single type 2 message shows that reading type 1 leaves other types unread.
        store(2, 0, "优惠来了", 500, null);

        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView categories = centre.findViewById(R.id.recycler_view);
        View system = null;
        // The category order is not assumed; the system row is found by its title among the first
        // three rows.
        for (int i = 0; i < 3; i++) {
            View row = row(categories, i);
            if ("系统通知".equals(((TextView) row.findViewById(R.id.message_title_tv)).getText().toString())) system = row;
        }
        assertEquals("系统消息25", ((TextView) system.findViewById(R.id.message_last_msg_tv)).getText().toString());
        // All 25 type 1 messages are unread when the centre is built, so the badge shows 25.
        assertEquals("25", ((TextView) system.findViewById(R.id.message_notify_num_tv)).getText().toString());
        system.performClick();
        Intent open = org.robolectric.Shadows.shadowOf(centre).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("TYPE", 0));

        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        // Building the list marks type 1 read both in the app's count and in the DAO rows, while
        // the type 2 count stays at 1.
        assertEquals(0, HealthApplication.getInstance().getUnreadMessageCount(1));
        assertEquals(1, HealthApplication.getInstance().getUnreadMessageCount(2));
        assertEquals(0, HealthApplication.getInstance().getDaoSession().getMessageEntityDao().queryBuilder()
                .where(MessageEntityDao.Properties.Type.eq(1), MessageEntityDao.Properties.IsRead.eq(0)).count());
        RecyclerView messages = list.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) messages.getAdapter();
        assertEquals(20, adapter.getData().size());
        // Row 20 is the load-more footer; binding it loads the remaining five messages, for 25 in
        // all.
        row(messages, 20);
        waitUntil(() -> adapter.getData().size() == 25);

        // Newest first: row 0 is message 25 (sub-type 6, the drinking screen), row 1 is message 24
        // (sub-type 3, the health tools screen) and row 2 is message 23 (sub-type 0, its URL in
        // the HTML screen).
        row(messages, 0).performClick();
        assertEquals(DrinkingActivity.class.getName(), nextStarted(list));
        row(messages, 1).performClick();
        assertEquals(HealthToolsActivity.class.getName(), nextStarted(list));
        row(messages, 2).performClick();
        assertEquals(BaseHtmlActivity.class.getName(), nextStarted(list));
    }
}
