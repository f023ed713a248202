/*
 * Represents one message record for list display and for transfer between Android components. It
 * implements Parcelable, with a fixed field order shared by writeToParcel and the Parcel
 * constructor. It implements MultiItemEntity so a multi-type list adapter picks its row layout
 * from type, and Comparable so sorting puts the newest timeStamp first. READ and UN_READ describe
 * isRead; ALL, SERVICE, BUSINESS and NEWS are int codes, and type defaults to 0, the same value as
 * ALL.
 */
package com.allevex.health.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageEntity implements Parcelable, MultiItemEntity, Comparable<MessageEntity> {
    /**
     * Boxed Long, so it starts null; it is the only field parceled with writeValue, which keeps
     * that null across a round trip.
     */
    private Long id;
    private long msgRecordId;//消息记录id
    /**
     * Defaults to an empty string rather than null, but the full constructor and the setters store
     * whatever they receive, including null.
     */
    private String alert = "";//消息内容
    private String title = "";//消息名称
    private int subType;//消息类型
    private String iconUrl;//消息图标地址
    private int type;//消息所属类型
    private String url;//消息地址
    private String picUrl;//消息图片地址
    /**
     * Starts as UN_READ in the no-argument constructor; setIsRead and the other constructors
     * accept any int, not only READ or UN_READ.
     */
    private int isRead = UN_READ;
    private long timeStamp;//上传消息时间戳
    private int receivedUserId;//接收消息用户ID
    private String messageId = "";//推送消息ID
    private String data;//跳转信息
    /**
     * Starts at 0 and, like the other int fields, is parceled with writeInt, so it can never be
     * null.
     */
    private int targetType = 0;
    private int notificationId;//通知栏信息id

    //已读状态
    public static final int READ = 1;
    public static final int UN_READ = 0;

    //消息所属类型
    public static final int ALL = 0;
    public static final int BUSINESS = 2;
    public static final int SERVICE = 1;
    public static final int NEWS = 3;

    /**
     * Interface fields are implicitly public static final, so these are compile-time int codes
     * numbered 0 through 9, with no range check anywhere in this class.
     */
    public interface SubType {
        /**
         * HTML5
         */
        int HTML5 = 0;

        /**
         * 体检
         */
        int HEALTH_EXAMINATION = 1;

        /**
         * 商品订单
         */
        int ORDER_DETAIL = 2;

        /**
         * 养生工具
         */
        int HEALTH_TOOLS = 3;

        /**
         * 会员等级
         */
        int MEMBER_GRADE = 4;

        /**
         * 跑步结果
         */
        int RUNNING_DETAIL = 5;

        /**
         * 饮食结果
         */
        int DRINKING_DETAIL = 6;

        /**
         * 基因检测
         */
        int GENE_REPORT = 7;

        /**
         * 养生旅程
         */
        int HEALTH_TRAVEL = 8;

        /**
         * 健康直播
         */
        int HEALTH_LIVE = 9;
    }

    public MessageEntity() {
    }

    /**
     * Reads in the same order writeToParcel writes. id comes back through readValue as a possibly
     * null Long, and strings written as null come back null, replacing the empty-string defaults.
     */
    protected MessageEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        msgRecordId = in.readLong();
        alert = in.readString();
        title = in.readString();
        subType = in.readInt();
        iconUrl = in.readString();
        type = in.readInt();
        url = in.readString();
        picUrl = in.readString();
        isRead = in.readInt();
        timeStamp = in.readLong();
        receivedUserId = in.readInt();
        messageId = in.readString();
        data = in.readString();
        targetType = in.readInt();
        notificationId = in.readInt();
    }

    /**
     * Assigns every argument as given with no checks, so passing null for alert, title or
     * messageId overrides their empty-string defaults.
     */
    public MessageEntity(Long id, long msgRecordId, String alert, String title, int subType,
            String iconUrl, int type, String url, String picUrl, int isRead, long timeStamp,
            int receivedUserId, String messageId, String data, int targetType,
            int notificationId) {
        this.id = id;
        this.msgRecordId = msgRecordId;
        this.alert = alert;
        this.title = title;
        this.subType = subType;
        this.iconUrl = iconUrl;
        this.type = type;
        this.url = url;
        this.picUrl = picUrl;
        this.isRead = isRead;
        this.timeStamp = timeStamp;
        this.receivedUserId = receivedUserId;
        this.messageId = messageId;
        this.data = data;
        this.targetType = targetType;
        this.notificationId = notificationId;
    }

    /**
     * Reversed arguments give descending time order: with this.timeStamp 200 and another.timeStamp
     * 100, Long.compare(100, 200) is negative, so this sorts first. Equal timestamps return 0, and
     * no other field breaks the tie.
     */
    @Override
    public int compareTo(MessageEntity another) {
        //按时间从近到远排序
        return Long.compare(another.timeStamp, this.timeStamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAlert() {
        return alert;
    }

    public String getData() {

        return data;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * The list adapter from the imported library uses this value to choose a view type, so rows
     * are distinguished by type, not subType.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getMsgRecordId() {
        return msgRecordId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getReceivedUserId() {
        return receivedUserId;
    }

    public int getSubType() {
        return subType;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgRecordId(long msgRecordId) {
        this.msgRecordId = msgRecordId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReceivedUserId(int receivedUserId) {
        this.receivedUserId = receivedUserId;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Lists every field; strings are wrapped in single quotes, and null fields print as null.
     */
    @Override
    public String toString() {
        return "MessageEntity{" +
                "id=" + id +
                ", msgRecordId=" + msgRecordId +
                ", alert='" + alert + '\'' +
                ", title='" + title + '\'' +
                ", subType=" + subType +
                ", iconUrl='" + iconUrl + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", isRead=" + isRead +
                ", timeStamp=" + timeStamp +
                ", receivedUserId=" + receivedUserId +
                ", messageId='" + messageId + '\'' +
                ", data='" + data + '\'' +
                ", targetType=" + targetType +
                ", notificationId=" + notificationId +
                '}';
    }

    /**
     * Field order here must stay identical to the Parcel constructor; inserting or reordering one
     * write shifts every later read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeLong(msgRecordId);
        dest.writeString(alert);
        dest.writeString(title);
        dest.writeInt(subType);
        dest.writeString(iconUrl);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(picUrl);
        dest.writeInt(isRead);
        dest.writeLong(timeStamp);
        dest.writeInt(receivedUserId);
        dest.writeString(messageId);
        dest.writeString(data);
        dest.writeInt(targetType);
        dest.writeInt(notificationId);
    }

    /**
     * Required public static factory that Android uses to rebuild parceled messages; newArray
     * returns an array of nulls.
     */
    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel in) {
            return new MessageEntity(in);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };
}
