/*
 * Mutable holder for third-party account fields: one qbUserName plus head URL, nickname and id
 * values under the qq and wx prefixes. Every field is a String that starts null. Each is read and
 * written only through its own getter and setter, with no validation, so callers get back exactly
 * what was last set, including null or empty.
 */
package com.allevex.health.model.login;

public class ThirdAccountBean {
    /**
     * The qq and wx groups are independent: setting one group never touches the other, so a bean
     * may hold either group, both or neither.
     */
    private String qbUserName;
    private String qqHeadUrl;
    private String qqNickName;
    private String qqOpenid;
    private String wxHeadUrl;
    private String wxMpOpenid;
    private String wxNickName;
    private String wxUnionid;

    public String getQbUserName() {
        return qbUserName;
    }

    public String getQqHeadUrl() {
        return qqHeadUrl;
    }

    public String getQqNickName() {
        return qqNickName;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public String getWxHeadUrl() {
        return wxHeadUrl;
    }

    public String getWxMpOpenid() {
        return wxMpOpenid;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setQbUserName(String qbUserName) {
        this.qbUserName = qbUserName;
    }

    public void setQqHeadUrl(String qqHeadUrl) {
        this.qqHeadUrl = qqHeadUrl;
    }

    public void setQqNickName(String qqNickName) {
        this.qqNickName = qqNickName;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public void setWxHeadUrl(String wxHeadUrl) {
        this.wxHeadUrl = wxHeadUrl;
    }

    public void setWxMpOpenid(String wxMpOpenid) {
        this.wxMpOpenid = wxMpOpenid;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }
}
