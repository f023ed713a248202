/*
 * Describes one person tied to an order, and can pass between Android components through
 * Parcelable. The accessors only read or assign fields. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so both must change together. OrderDetailBean keeps a list of these.
 */
package com.allevex.health.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonBean implements Parcelable {

	private int age;
	private String baRemark;
	/**
	 * birthDate and birthday are separate strings, stored and parcelled on their own; nothing
	 * keeps them in agreement.
	 */
	private String birthDate;
	private String birthday;
	private String createTime;
	private int id;
	private String name;
	/**
	 * A long moved with writeLong and readLong, while id and userId are ints; changing any of
	 * these types means changing both parcel methods.
	 */
	private long orderId;
	private String reportNotifyTime;
	private int reportTemplateType;
	private String sampleSendTime;
	/**
	 * sex and sexName are set on their own, and nothing derives one from the other.
	 */
	private int sex;
	private String sexName;
	private int status;
	private String statusName;
	private String syncQrStatus;
	private String thId;
	private int userId;

	/**
	 * Starts with null strings and zero numbers until setters run.
	 */
	public PersonBean() {
	}

	/**
	 * Reads by position only. Each read must match the type and place of the matching write in
	 * writeToParcel, or every later field gets shifted data. Strings written as null are read back
	 * as null.
	 */
	protected PersonBean(Parcel in) {
		age = in.readInt();
		baRemark = in.readString();
		birthDate = in.readString();
		birthday = in.readString();
		createTime = in.readString();
		id = in.readInt();
		name = in.readString();
		orderId = in.readLong();
		reportNotifyTime = in.readString();
		reportTemplateType = in.readInt();
		sampleSendTime = in.readString();
		sex = in.readInt();
		sexName = in.readString();
		status = in.readInt();
		statusName = in.readString();
		syncQrStatus = in.readString();
		thId = in.readString();
		userId = in.readInt();
	}

	/**
	 * Android looks up this field by the exact name CREATOR, so it must stay public and static.
	 */
	public static final Creator<PersonBean> CREATOR = new Creator<PersonBean>() {
		@Override
		public PersonBean createFromParcel(Parcel in) {
			return new PersonBean(in);
		}

		@Override
		public PersonBean[] newArray(int size) {
			return new PersonBean[size];
		}
	};

	public int getAge() {
		return age;
	}

	public String getBaRemark() {
		return baRemark;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long getOrderId() {
		return orderId;
	}

	public String getReportNotifyTime() {
		return reportNotifyTime;
	}

	public int getReportTemplateType() {
		return reportTemplateType;
	}

	public String getSampleSendTime() {
		return sampleSendTime;
	}

	public int getSex() {
		return sex;
	}

	public String getSexName() {
		return sexName;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getSyncQrStatus() {
		return syncQrStatus;
	}

	public String getThId() {
		return thId;
	}

	public int getUserId() {
		return userId;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setBaRemark(String baRemark) {
		this.baRemark = baRemark;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setReportNotifyTime(String reportNotifyTime) {
		this.reportNotifyTime = reportNotifyTime;
	}

	public void setReportTemplateType(int reportTemplateType) {
		this.reportTemplateType = reportTemplateType;
	}

	public void setSampleSendTime(String sampleSendTime) {
		this.sampleSendTime = sampleSendTime;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setSexName(String sexName) {
		this.sexName = sexName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public void setSyncQrStatus(String syncQrStatus) {
		this.syncQrStatus = syncQrStatus;
	}

	public void setThId(String thId) {
		this.thId = thId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(age);
		dest.writeString(baRemark);
		dest.writeString(birthDate);
		dest.writeString(birthday);
		dest.writeString(createTime);
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeLong(orderId);
		dest.writeString(reportNotifyTime);
		dest.writeInt(reportTemplateType);
		dest.writeString(sampleSendTime);
		dest.writeInt(sex);
		dest.writeString(sexName);
		dest.writeInt(status);
		dest.writeString(statusName);
		dest.writeString(syncQrStatus);
		dest.writeString(thId);
		dest.writeInt(userId);
	}
}
