/*
 * Shows a paged list of stored messages of one type, marks them read, and sends a tapped message
 * to a screen chosen by its type and subtype. The type comes from the intent extra that start
 * sets, and markMessagesRead and loadMoreData filter on it, so it must be read from the intent
 * before they run. initViews opens the DAO, sets up the adapter and empty view and marks unread
 * messages read. onAfterViews wires load-more and clicks, then loads the first page. loadMoreData
 * pages through greenDAO with lastId as a cursor, and onEventMainThread puts a newly arrived
 * message of this type at the top.
 */
package com.allevex.health.ui.me.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.database.MessageEntityDao;
import com.allevex.health.model.GeneListModel;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.model.message.MessageEntity;
import com.allevex.health.model.message.MessageRefreshEvent;
import com.allevex.health.ui.NewsHtmlActivity;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.health.index.HealthIndexActivity;
import com.allevex.health.ui.health.step.SetBirthdayActivity;
import com.allevex.health.ui.health.step.SetHeightActivity;
import com.allevex.health.ui.health.step.SetSexActivity;
import com.allevex.health.ui.health.step.SetWeightActivity;
import com.allevex.health.ui.health.step.index.StepIndexActivity;
import com.allevex.health.ui.health.tools.HealthToolsActivity;
import com.allevex.health.ui.home.drinking.DrinkingActivity;
import com.allevex.health.ui.me.health.score.HealthScoreActivity;
import com.allevex.health.ui.me.order.OrderDetailActivity;
import com.allevex.health.util.ToastUtil;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.util.glide.ImageLoader;
import com.allevex.health.widget.EmptyView;
import com.allevex.health.widget.loadmore.DefaultLoadMoreView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListActivity extends BaseActivity {

    /**
     * Intent key shared by start, readIntentExtras and getToolbarTitle.
     */
    private static String EXTRA_TYPE = "TYPE";
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Category being listed, set from the intent extra; 0 when the extra is missing.
     */
    private int type;
    private MessageListAdapter adapter;
    private MessageEntityDao messageDao;
    /**
     * Rebuilt on every page load with the current cursor.
     */
    private Query<MessageEntity> query;
    private EmptyView emptyView;

    private final int pageSize = 20;
    /**
     * Paging cursor holding the id of the last row of the previous page; each query asks for ids
     * below it. The start value Integer.MAX_VALUE means no page has loaded yet, which loadMoreData
     * checks to decide whether to show the empty view.
     */
    private long lastId = Integer.MAX_VALUE;

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, MessageListActivity.class);
        starter.putExtra(EXTRA_TYPE, type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_list_activity;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {
    }

    /**
     * Set only on the type 3 list path for a type 1, subtype 0 message; holds the options passed
     * to NewsHtmlActivity.
     */
    private WebOptions htmlPage;

    /**
     * Opens url in the shared HTML screen with login required.
     */
    private void openHtmlPage(String url) {
        WebOptions options = new WebOptions(url);
        options.setNeedsLogin(true);
        BaseHtmlActivity.launch(MessageListActivity.this, options);
    }

    /**
     * Selects every unread (IsRead 0) message of this type, with no receiver filter, and sets each
     * to read. It clears each message's system notification by its stored notification id, then
     * writes them all in one transaction. The refresh event, with a null entity, is posted only
     * when something changed. MessageCenterActivity redraws on it, and this class's own handler
     * ignores it because the entity is null.
     */
    private void markMessagesRead() {
        List<MessageEntity> messageEntities = messageDao.queryBuilder().
                where(MessageEntityDao.Properties.Type.eq(type),
                MessageEntityDao.Properties.IsRead.eq(0)).list();
        if (messageEntities != null && messageEntities.size() != 0) {
            for (MessageEntity entity : messageEntities) {
                entity.setIsRead(1);
                // 同时清除推送消息
                JPushInterface.clearNotificationById(MessageListActivity.this, entity.getNotificationId());
            }
            messageDao.updateInTx(messageEntities);
            EventBus.getDefault().post(new MessageRefreshEvent(null));
        }
    }

    /**
     * Outer switch on the message's type; types 1 and 2 branch further on subtype. data is parsed
     * as JSON first. A parse failure is only logged and leaves datajson null, and only type 1
     * subtype 2 reads datajson.
     */
    public void handleMessageClick(MessageEntity messageEntity, Context context) {
        JSONObject datajson = null;
        String data = messageEntity.getData();
        try {
            datajson = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (messageEntity.getType()) {
            case 1:
                switch (messageEntity.getSubType()) {
                    case 0:
                        // Subtype 0 opens the message's url if it has one and does nothing
                        // otherwise.
                        if (!TextUtils.isEmpty(messageEntity.getUrl())) {
                            if (type == 3) {
                                htmlPage = new WebOptions(messageEntity.getUrl());
                                htmlPage.setNeedsLogin(true);
                                NewsHtmlActivity.start(context, htmlPage);
                            } else {
                                openHtmlPage(messageEntity.getUrl());
                            }
                        }
                        break;
                    case 1:
                        HealthIndexActivity.start(MessageListActivity.this);
                        break;
                    case 2:
                        if (datajson != null) {
                            long orderId;
                            try {
                                // The payload's orderBaseId names the order to open. If that key
                                // is missing or not numeric, the failure is logged and nothing
                                // opens.
                                orderId = datajson.getLong("orderBaseId");
                                GeneListModel geneListModel = new GeneListModel();
                                geneListModel.setId(orderId);
                                OrderDetailActivity.start(MessageListActivity.this, geneListModel.getId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 3:
                        HealthToolsActivity.start(MessageListActivity.this);
                        break;
                    case 4:
                        // Without user info nothing opens.
                        final UserInfoModel userInfoModel = HealthApplication.getInstance().getUserInfo();
                        if (userInfoModel != null) {
                            HealthScoreActivity.start(MessageListActivity.this, userInfoModel.getPoints());
                        }
                        break;
                    case 5:
                        final UserInfoModel userInfo = HealthApplication.getInstance().getUserInfo();
                        if (userInfo != null) {
                            // Checks profile fields in the order sex, birthday, height, weight and
                            // opens the setup screen for the first one missing; only a complete
                            // profile reaches the step index. For example, with sex and birthday
                            // set but height null, SetHeightActivity opens.
                            if (userInfo.getSex() == null) {
                                SetSexActivity.start(MessageListActivity.this);
                            } else {
                                if (TextUtils.isEmpty(userInfo.getBirthday())) {
                                    SetBirthdayActivity.start(MessageListActivity.this);
                                } else {
                                    if (userInfo.getHeight() == null) {
                                        SetHeightActivity.start(MessageListActivity.this);
                                    } else {
                                        if (userInfo.getWeight() == null) {
                                            SetWeightActivity.start(MessageListActivity.this);
                                        } else {
                                            StepIndexActivity.start(MessageListActivity.this);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 6:
                        DrinkingActivity.start(MessageListActivity.this);
                        break;
                    // Unknown subtypes fall back to the url, if present.
                    default:
                        if (!TextUtils.isEmpty(messageEntity.getUrl())) {
                            openHtmlPage(messageEntity.getUrl());
                        }
                        break;
                }
                break;
            case 2:
                // For type 2 only subtype 0 leads anywhere; other subtypes do nothing.
                switch (messageEntity.getSubType()) {
                    case 0:
                        if (!TextUtils.isEmpty(messageEntity.getUrl())) {
                            openHtmlPage(messageEntity.getUrl());
                        }
                        break;
                }
                break;
            case 3:
                // Type 3 ignores the subtype and opens the url, if present.
                if (!TextUtils.isEmpty(messageEntity.getUrl())) {
                    openHtmlPage(messageEntity.getUrl());
                }
                break;

        }
    }

    @Override
    public void initViews() {
        messageDao = HealthApplication.getInstance().getDaoSession().getMessageEntityDao();
        emptyView = new EmptyView(this);
        emptyView.setEmptyResId(R.drawable.icon_message_empty);
        emptyView.setState(2, "", null, "");
        // Stays hidden until loadMoreData finds that the very first query returned nothing.
        emptyView.setVisibility(View.GONE);
        // Starts with no data; rows arrive only through loadMoreData and onEventMainThread.
        adapter = new MessageListAdapter(null);
        adapter.setEmptyView(emptyView);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        // Opening the list counts as reading every unread message of this type.
        markMessagesRead();
    }

    @Override
    protected void readIntentExtras() {
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
    }

    /**
     * Fetches up to pageSize (20) messages of this type with id below lastId, newest timestamp
     * first, using the same receiver filter as the message center. When a page has rows, lastId
     * becomes the id of its last row and the rows are appended. For example, if that row has id
     * 101, the next call asks for ids below 101.
     */
    public void loadMoreData() {
        QueryBuilder<MessageEntity> qb = messageDao.queryBuilder().where(
                MessageEntityDao.Properties.Type.eq(type),
                MessageEntityDao.Properties.Id.lt(lastId));
        if (!HealthApplication.getInstance().isLoggedIn()) { // 未登录
            qb.where(MessageEntityDao.Properties.ReceivedUserId.eq(0));
        } else { // 已登录（本人/广播）
            qb.where(MessageEntityDao.Properties.ReceivedUserId.in(0, HealthApplication.getInstance().getUserId()));
        }
        query = qb.orderDesc(MessageEntityDao.Properties.TimeStamp).limit(pageSize).build();
        List<MessageEntity> entities = query.list();
        if (entities != null && entities.size() != 0) {
            lastId = entities.get(entities.size() - 1).getId();
            adapter.addData(entities);
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            // An empty result with lastId still at its start value means nothing was ever loaded,
            // so the empty view shows. Otherwise the list has simply reached its end. Either way
            // load-more is switched off.
            if (lastId == Integer.MAX_VALUE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onAfterViews() {
        // The adapter asks for the next page when the list scrolls to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, recycler_view);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                final MessageEntity entity = (MessageEntity) baseQuickAdapter.getItem(position);
                // Positions without an item are skipped.
                if (entity != null) {
                    handleMessageClick(entity, context);
                }
            }
        });
        // The first page loads only after both listeners are attached.
        loadMoreData();
    }

    @Override
    public String getToolbarTitle() {
        // Reads type from the intent again, so the title does not depend on readIntentExtras
        // having run. Types outside 1 to 3 keep the base class title.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        String title = super.getToolbarTitle();
        switch (type) {
            case 1:
                title = "系统通知";
                break;
            case 2:
                title = "优惠通知";
                break;
            case 3:
                title = "资讯通知";
                break;
        }
        return title;
    }

    public void onEventMainThread(MessageRefreshEvent event) {
        // Acts only on an event carrying an entity of this list's type. Null-entity events, such
        // as the one markMessagesRead posts, are ignored, so the call to markMessagesRead below
        // cannot set off another round here.
        if (event.messageEntity != null && type == event.messageEntity.getType()) {
            if (adapter.getData().size() == 0) {
                // With an empty list, the new message's id becomes the cursor, so the next page
                // asks for ids below it rather than from the top.
                lastId = event.messageEntity.getId();
            }
            // Inserts at the head of the adapter's own list and then redraws the whole list.
            adapter.getData().add(0, event.messageEntity);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            markMessagesRead();
        }
    }

    /**
     * Picks layouts by each entity's item type: 1 and 3 share the service layout and 2 uses the
     * business layout.
     */
    private class MessageListAdapter extends BaseMultiItemQuickAdapter {
        public MessageListAdapter(List<MessageEntity> data) {
            super(data);
            addItemType(1, R.layout.message_service_item);
            addItemType(3, R.layout.message_service_item);
            addItemType(2, R.layout.message_business_item);
        }

        /**
         * Types 1 and 3 bind the same fields and hide the icon when iconUrl is empty. Type 2
         * always loads picUrl into the icon view. Any other item type binds nothing.
         */
        protected void bindItem(BaseViewHolder holder, MessageEntity entity) {
            switch (entity.getItemType()) {
                case 1:
                    holder.setText(R.id.date_tv, ToastUtil.formatDate(entity.getTimeStamp()));
                    holder.setText(R.id.title_tv, entity.getTitle());
                    if (TextUtils.isEmpty(entity.getIconUrl())) {
                        holder.getView(R.id.icon_iv).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.icon_iv).setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.icon_iv), entity.getIconUrl());
                    }
                    holder.setText(R.id.description_tv, entity.getAlert());
                    break;
                case 2:
                    holder.setText(R.id.date_tv, ToastUtil.formatDate(entity.getTimeStamp()));
                    holder.setText(R.id.title_tv, entity.getTitle());
                    ImageLoader.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.icon_iv), entity.getPicUrl());
                    holder.setText(R.id.description_tv, entity.getAlert());
                    break;
                case 3:
                    holder.setText(R.id.date_tv, ToastUtil.formatDate(entity.getTimeStamp()));
                    holder.setText(R.id.title_tv, entity.getTitle());
                    if (TextUtils.isEmpty(entity.getIconUrl())) {
                        holder.getView(R.id.icon_iv).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.icon_iv).setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.icon_iv), entity.getIconUrl());
                    }
                    holder.setText(R.id.description_tv, entity.getAlert());
                    break;
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            bindItem(baseViewHolder, (MessageEntity) item);
        }
    }

}
