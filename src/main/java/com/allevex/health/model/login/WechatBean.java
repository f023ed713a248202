/*
 * Serializable holder for two groups of values: account profile fields and the WeChat identity
 * fields (openid, unionid, nickname, headimgurl). No serialVersionUID is declared, so Java derives
 * one from the class shape, and adding or removing fields stops older serialized copies from being
 * read back. userId is a primitive int that defaults to 0, while the numeric profile fields are
 * boxed and stay null when absent.
 */
package com.allevex.health.model.login;

import java.io.Serializable;

/**
 * 微信授权结果：已绑定的用户带用户信息，未绑定的只有微信信息（userId 为 0）
 */
public class WechatBean implements Serializable {
    //用户ID
    private int userId;
    private String birthday;
    /**
     * A boxed Integer, so an absent value reads as null rather than 0; the same applies to the
     * other Integer fields here.
     */
    private Integer cityId;
    private String cityName;
    private String headUrl;
    private Integer height;
    private Integer memberDays;
    private Integer memberFlag;
    private String mobile;
    private String nickName;
    private Integer points;
    private Integer provinceId;
    private String provinceName;
    private Integer sex;
    private Integer weight;
    //微信信息
    private String openid;
    private String unionid;
    /**
     * Differs from nickName only in letter case; this one belongs to the WeChat group, so using
     * the wrong getter silently returns the other source's name.
     */
    private String nickname;
    private String headimgurl;

    public int getUserId() {
        return userId;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getMemberDays() {
        return memberDays;
    }

    public Integer getMemberFlag() {
        return memberFlag;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
