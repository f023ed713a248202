/*
 * Holds the details of one payment request: business and trade type codes, amount, merchant and
 * trade numbers, order ids, description, time, notify address and signature. It is Parcelable so
 * it can be handed between Android components. The Parcel constructor and writeToParcel must list
 * the ten fields in the same order, two ints followed by eight strings. toString prints every
 * field, the signature included.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfoEntity implements Parcelable {
    /**
     * 业务类型
     */
    private int bizType;
    /**
     * 交易类型
     * 101：健康小屋支付1.0
     * 102：SPU支付
     * 103：积分+健康币商品支付
     * 104：易通卡支付
     * 201：微信APP支付*
     * 202：支付宝APP支付
     * 205：微信公众号
     */
    private int tradeType;
    /**
     * 交易金额
     */
    private String amount;
    /**
     * 商户号
     */
    private String merchantCode;
    /**
     * 商户交易号
     */
    private String outTradeNo;
    /**
     * 订单ID （多个ID使用逗号分隔)
     */
    private String orderNo;
    /**
     * 交易描述
     */
    private String tradeDesc;
    /**
     * 交易时间
     */
    private String tradeTime;
    /**
     * 通知地址
     */
    private String notifyUrl;
    /**
     * MD5签名
     */
    private String signCode;

    /**
     * The only declared constructor reads from a Parcel, so the shown code creates instances
     * through CREATOR. Strings that were written as null come back null.
     */
    protected OrderInfoEntity(Parcel in) {
        bizType = in.readInt();
        tradeType = in.readInt();
        amount = in.readString();
        merchantCode = in.readString();
        outTradeNo = in.readString();
        orderNo = in.readString();
        tradeDesc = in.readString();
        tradeTime = in.readString();
        notifyUrl = in.readString();
        signCode = in.readString();
    }

    /**
     * CREATOR must stay public, static and named exactly like this so Android can rebuild the
     * entity from a Parcel.
     */
    public static final Creator<OrderInfoEntity> CREATOR = new Creator<OrderInfoEntity>() {
        @Override
        public OrderInfoEntity createFromParcel(Parcel in) {
            return new OrderInfoEntity(in);
        }

        @Override
        public OrderInfoEntity[] newArray(int size) {
            return new OrderInfoEntity[size];
        }
    };

    /**
     * The amount is kept as a String, so nothing is rounded or parsed here; a value such as "0.01"
     * is returned exactly as set.
     */
    public String getAmount() {
        return amount;
    }

    public int getBizType() {
        return bizType;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * Returns orderNo unsplit, so callers that need single ids must split on commas themselves;
     * for example, "A1,A2" yields two ids.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getSignCode() {
        return signCode;
    }

    public String getTradeDesc() {
        return tradeDesc;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public void setTradeDesc(String tradeDesc) {
        this.tradeDesc = tradeDesc;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * Built by string concatenation, so null fields print as null and string fields are wrapped in
     * single quotes, as in amount='10.00'.
     */
    @Override
    public String toString() {
        return "OrderInfoEntity{" +
                "bizType=" + bizType +
                ", tradeType=" + tradeType +
                ", amount='" + amount + '\'' +
                ", merchantCode='" + merchantCode + '\'' +
                ", outTradeNo='" + outTradeNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", tradeDesc='" + tradeDesc + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", signCode='" + signCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the order of the Parcel constructor: bizType and tradeType as ints first, then the
     * eight strings from amount to signCode.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bizType);
        dest.writeInt(this.tradeType);
        dest.writeString(this.amount);
        dest.writeString(this.merchantCode);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.orderNo);
        dest.writeString(this.tradeDesc);
        dest.writeString(this.tradeTime);
        dest.writeString(this.notifyUrl);
        dest.writeString(this.signCode);
    }
}
