/*
 * Shows one summary row for each message category (types 1, 2 and 3) with an unread badge, and
 * opens that category's list screen on tap. Each row holds the newest stored message of its type
 * that the current user may see. initViews gets the DAO, builds the adapter over the shared
 * messages list and calls refreshMessages, which refills that list from three greenDAO queries.
 * onAfterViews then attaches the click handler, so it relies on initViews having created the
 * adapter. A MessageRefreshEvent arriving through onEventMainThread runs refreshMessages again, so
 * the rows follow read-state changes.
 */
package com.allevex.health.ui.me.message;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.database.MessageEntityDao;
import com.allevex.health.model.message.MessageEntity;
import com.allevex.health.model.message.MessageRefreshEvent;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.util.ToastUtil;
import com.allevex.health.util.decoration.DividerItemDecoration2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initViews and null before it, so refreshMessages and onAfterViews depend on
     * initViews having run.
     */
    private BaseQuickAdapter<MessageEntity, BaseViewHolder> adapter;
    private MessageEntityDao messageDao;

    /**
     * The adapter was given this exact instance, so refreshMessages clears and refills it in place
     * rather than assigning a new list.
     */
    private List<MessageEntity> messages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.message_center_activity;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
    }

    @Override
    public void initViews() {
        messageDao = HealthApplication.getInstance().getDaoSession().getMessageEntityDao();
        // Raw BaseQuickAdapter over messages: convert casts each item to MessageEntity and hands
        // it to bindItem.
        adapter = new BaseQuickAdapter(R.layout.message_center_item, messages) {
            protected void bindItem(BaseViewHolder baseViewHolder, MessageEntity messageEntity) {
                // These defaults remain for a type outside 1 to 3: an empty title and a background
                // resource of 0.
                String title = "";
                int resId = 0;
                switch (messageEntity.getType()) {
                    case 1:
                        title = "系统通知";
                        resId = R.drawable.icon_service;
                        break;
                    case 2:
                        title = "优惠通知";
                        resId = R.drawable.icon_business;
                        break;
                    case 3:
                        title = "资讯通知";
                        resId = R.drawable.icon_news;
                        break;

                }
                // The unread count comes from the application by type, not from this entity, so a
                // placeholder row from queryLatestMessage still gets its badge.
                int unReadMsgCount = HealthApplication.getInstance().getUnreadMessageCount(messageEntity.getType());

                baseViewHolder.setText(R.id.message_title_tv, title);
                baseViewHolder.setBackgroundRes(R.id.message_iv, resId);
                // The badge text is capped, so 150 shows as 99+ while 7 shows as 7. The badge is
                // then hidden when the count is 0 or less.
                baseViewHolder.setText(R.id.message_notify_num_tv, unReadMsgCount > 99 ? "99+" : unReadMsgCount + "");

                if (unReadMsgCount > 0) {
                    baseViewHolder.getView(R.id.message_notify_num_tv).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.message_notify_num_tv).setVisibility(View.GONE);
                }

                // With no alert text the row shows a fixed placeholder and a blank date instead of
                // formatting a timestamp.
                if (TextUtils.isEmpty(messageEntity.getAlert())) {
                    baseViewHolder.setText(R.id.message_last_msg_tv, "暂无消息");
                    baseViewHolder.setText(R.id.message_date_tv, "");
                } else {
                    baseViewHolder.setText(R.id.message_last_msg_tv, messageEntity.getAlert());
                    baseViewHolder.setText(R.id.message_date_tv, ToastUtil.formatLatestDate(messageEntity.getTimeStamp()));
                }

            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object item) {
                bindItem(baseViewHolder, (MessageEntity) item);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Adds a divider between rows, using the default list divider drawable.
        recyclerView.addItemDecoration(new DividerItemDecoration2(1,
                ContextCompat.getDrawable(this, R.drawable.recycle_list_divider_default)));
        // The first fill happens only after the adapter is attached, so notifyDataSetChanged
        // reaches a bound RecyclerView.
        refreshMessages();
    }

    /**
     * Always yields exactly three rows, because queryLatestMessage never returns null. They are
     * then sorted by MessageEntity's own ordering, so the display order need not follow the type
     * numbers.
     */
    private void refreshMessages() {
        messages.clear();
        messages.add(queryLatestMessage(1));
        messages.add(queryLatestMessage(2));
        messages.add(queryLatestMessage(3));
        Collections.sort(messages);
        adapter.notifyDataSetChanged();
    }

    /**
     * Filters by type and by receiver. When logged out, only broadcast messages (receiver 0)
     * match. When logged in, broadcast messages and those for the current user id match. Results
     * are sorted newest timestamp first and the first one is taken. If nothing matches, a new
     * entity with only the type set is returned, so the category row still appears.
     */
    private MessageEntity queryLatestMessage(final int type) {
        QueryBuilder<MessageEntity> qb = messageDao.queryBuilder().where(MessageEntityDao.Properties.Type.eq(type));
        if (!HealthApplication.getInstance().isLoggedIn()) { // 未登录
            qb.where(MessageEntityDao.Properties.ReceivedUserId.eq(0));
        } else { // 已登录（本人/广播）
            qb.where(MessageEntityDao.Properties.ReceivedUserId.in(0, HealthApplication.getInstance().getUserId()));
        }
        List<MessageEntity> entities = qb.orderDesc(MessageEntityDao.Properties.TimeStamp).list();
        if (entities != null && entities.size() != 0) {
            return entities.get(0);
        } else {
            MessageEntity entity = new MessageEntity();
            entity.setType(type);
            return entity;
        }
    }

    @Override
    public void onAfterViews() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Position indexes messages directly, which matches the adapter because both share
                // the same list. The row's type tells MessageListActivity which category to show.
                MessageListActivity.start(MessageCenterActivity.this.context, messages.get(position).getType());
            }
        });
    }

    /**
     * Needs no extras; the screen builds its data from the database.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MessageCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.message_center);
    }

    /**
     * Every MessageRefreshEvent rebuilds all three rows, whatever entity it carries, including the
     * null-entity event that MessageListActivity posts after marking messages read.
     */
    public void onEventMainThread(MessageRefreshEvent event) {
        refreshMessages();
    }
}
