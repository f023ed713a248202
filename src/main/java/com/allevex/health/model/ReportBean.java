/*
 * Holds one report entry for display: ids, image, names, template type, status, a forward address
 * and a drawable resource id. It is Parcelable, and the Parcel constructor and writeToParcel must
 * keep the same ten-field order, including orderId as a long.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportBean implements Parcelable{
    //如果没有订单  id 为 0， 有订单 id 为正常id
    private int id;
    private String imgUrl;
    private String name;
    /**
     * orderId is a long, unlike the int id, so it must be read with readLong and written with
     * writeLong; an int call in either place would shift every later field.
     */
    private long orderId;
    private int reportTemplateType;
    private String spuName;
    private int status;
    private String statusName;

    private String forwardUrl;
    /**
     * Holds an int resource id that is parceled like any other int. It only makes sense to code
     * that resolves it against the same app's resources.
     */
    private int drawableId;



    /**
     * Leaves every int at 0 and every string null, so a fresh instance has id 0, the no-order
     * case.
     */
    public ReportBean() {
    }

    protected ReportBean(Parcel in) {
        id = in.readInt();
        imgUrl = in.readString();
        name = in.readString();
        orderId = in.readLong();
        reportTemplateType = in.readInt();
        spuName = in.readString();
        status = in.readInt();
        statusName = in.readString();
        forwardUrl = in.readString();
        drawableId = in.readInt();
    }

    /**
     * CREATOR must remain public, static and named exactly like this for Android to rebuild a
     * ReportBean from a Parcel.
     */
    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel in) {
            return new ReportBean(in);
        }

        @Override
        public ReportBean[] newArray(int size) {
            return new ReportBean[size];
        }
    };

    public int getDrawableId() {
        return drawableId;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getReportTemplateType() {
        return reportTemplateType;
    }

    public String getSpuName() {
        return spuName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setReportTemplateType(int reportTemplateType) {
        this.reportTemplateType = reportTemplateType;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor: id, imgUrl, name, orderId, reportTemplateType, spuName,
     * status, statusName, forwardUrl, drawableId. A new field must be added at the same position
     * in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.name);
        dest.writeLong(this.orderId);
        dest.writeInt(this.reportTemplateType);
        dest.writeString(this.spuName);
        dest.writeInt(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.forwardUrl);
        dest.writeInt(this.drawableId);
    }
}
