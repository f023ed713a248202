/*
 * Holds ten string values for a payment step, including app id, order and trade numbers, prepay
 * id, nonce, package, signature data and timestamp, which are read through getters only.
 */
package com.allevex.health.model;

public class PayData {

    /**
     * No setter or constructor argument exists, so this class never assigns these fields itself;
     * each getter returns null until the fields are filled some other way.
     */
    private String appid;
    private String bizOrderNo;
    private String noncestr;
    private String packageValue;
    private String partnerid;
    private String payTradeNo;
    private String prepayid;
    private String sign;
    private String signString;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPayTradeNo() {
        return payTradeNo;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getSignString() {
        return signString;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
