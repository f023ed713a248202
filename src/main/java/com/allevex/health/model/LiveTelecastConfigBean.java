/*
 * Describes the configuration of one area: type, title, description, image, display count, on/off
 * switch, status and edit fields. Values are held as set, with no checks. The class is Parcelable
 * so it can travel inside LiveTelecastBean, and reading and writing use one fixed order of eleven
 * values.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播楼层配置项
 */
public class LiveTelecastConfigBean implements Parcelable {
    private String areaDesc; //非必填项
    private int areaType; //楼层类型：1：无脑刷新
    private String createTime;
    private int displayCnt; //添加文章的数量，-1就是服务端不控制，显示多少取决于内容页
    private int id;
    private String imgUrl;
    private String modifyTime;
    private String modifyUserName;
    private boolean on;
    private int status;
    private String title;

    public LiveTelecastConfigBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Strings and ints alternate, so
     * moving a single line would shift every later read onto the wrong type or value.
     */
    protected LiveTelecastConfigBean(Parcel in) {
        areaDesc = in.readString();
        areaType = in.readInt();
        createTime = in.readString();
        displayCnt = in.readInt();
        id = in.readInt();
        imgUrl = in.readString();
        modifyTime = in.readString();
        modifyUserName = in.readString();
        // The flag travels as a byte, and any non-zero byte is read as true, matching the 1 or 0
        // written in writeToParcel.
        on = in.readByte() != 0;
        status = in.readInt();
        title = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<LiveTelecastConfigBean> CREATOR = new Creator<LiveTelecastConfigBean>() {
        @Override
        public LiveTelecastConfigBean createFromParcel(Parcel in) {
            return new LiveTelecastConfigBean(in);
        }

        @Override
        public LiveTelecastConfigBean[] newArray(int size) {
            return new LiveTelecastConfigBean[size];
        }
    };

    public String getAreaDesc() {
        return areaDesc;
    }

    public int getAreaType() {
        return areaType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDisplayCnt() {
        return displayCnt;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOn() {
        return on;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplayCnt(int displayCnt) {
        this.displayCnt = displayCnt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings survive the round trip, because Parcel.writeString records null and readString
     * returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaDesc);
        dest.writeInt(this.areaType);
        dest.writeString(this.createTime);
        dest.writeInt(this.displayCnt);
        dest.writeInt(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.modifyTime);
        dest.writeString(this.modifyUserName);
        // Writes 1 for true and 0 for false, the pair the Parcel constructor turns back into a
        // boolean.
        dest.writeByte(this.on ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.title);
    }
}
