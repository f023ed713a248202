/*
 * Carries a user's profile values and lets them cross Android component boundaries as a
 * Parcelable. writeToParcel writes the fifteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two lists must
 * therefore be edited together, or every later field is read from the wrong slot. Integer fields
 * go through writeValue and readValue, which store a type tag with each value so that null
 * survives the round trip.
 */
package com.allevex.health.model.login;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoModel implements Parcelable{
    //出生日期
    private String birthday;
    //所在城市编号
    private Integer cityId;
    //所在城市名称
    private String cityName;
    //头像地址
    private String headUrl;
    //身高
    private Integer height;
    //会员天数
    private Integer memberDays;
    //会员标志
    private Integer memberFlag;
    //绑定手机号码
    private String mobile;
    //用户昵称
    private String nickName;
    //积分
    private Integer points;
    //所在省份编号
    private Integer provinceId;
    //所在省份名称
    private String provinceName;
    //性别
    private Integer sex;
    //用户ID
    private int userId;
    //体重
    private Integer weight;

    /**
     * Leaves every Integer and String field null and userId at 0 until setters fill them.
     */
    public UserInfoModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; each readValue result is cast to
     * Integer, and a null written for a boxed field comes back null.
     */
    protected UserInfoModel(Parcel in) {
        birthday = in.readString();
        cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        cityName = in.readString();
        headUrl = in.readString();
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        memberDays = (Integer) in.readValue(Integer.class.getClassLoader());
        memberFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        mobile = in.readString();
        nickName = in.readString();
        points = (Integer) in.readValue(Integer.class.getClassLoader());
        provinceId = (Integer) in.readValue(Integer.class.getClassLoader());
        provinceName = in.readString();
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
        // The cast result is unboxed into the int field, matching the boxed value writeToParcel
        // stores for userId.
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        weight = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild instances; createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<UserInfoModel> CREATOR = new Creator<UserInfoModel>() {
        @Override
        public UserInfoModel createFromParcel(Parcel in) {
            return new UserInfoModel(in);
        }

        @Override
        public UserInfoModel[] newArray(int size) {
            return new UserInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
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

    /**
     * Boxes the primitive field, so this never returns null; before setUserId is called it returns
     * 0.
     */
    public Integer getUserId() {
        return userId;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setMemberDays(Integer memberDays) {
        this.memberDays = memberDays;
    }

    public void setMemberFlag(Integer memberFlag) {
        this.memberFlag = memberFlag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * The argument is unboxed into the int field, so it must not be null.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birthday);
        dest.writeValue(cityId);
        dest.writeString(cityName);
        dest.writeString(headUrl);
        dest.writeValue(height);
        dest.writeValue(memberDays);
        dest.writeValue(memberFlag);
        dest.writeString(mobile);
        dest.writeString(nickName);
        dest.writeValue(points);
        dest.writeValue(provinceId);
        dest.writeString(provinceName);
        dest.writeValue(sex);
        // Boxed explicitly so userId is stored in the same tagged writeValue format that the
        // constructor's readValue expects.
        dest.writeValue(Integer.valueOf(userId));
        dest.writeValue(weight);
    }
}
