/*
 * Carries one order row as plain mutable fields and lets it pass between Android components
 * through Parcelable. The getters and setters only read or assign fields, with no checks or
 * derived values. writeToParcel flattens the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must always change together. Prices, amounts, status and channelType are ints and id is a long;
 * nothing here converts or validates them.
 */
package com.allevex.health.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any field added here must also be added to both writeToParcel and the Parcel constructor, or it
 * is lost whenever the object goes through a Parcel.
 */
public class OrderBean implements Parcelable {

	private String orderParams;
	private String promotionSpuName;
	private int channelType;
	private int rmbAmount;
	private int status;
	private String statusName;
	private String skuName;
	private int origPrice;
	private String displayOrderNo;
	private int promotionPrice;
	/**
	 * Held as long and moved with writeLong and readLong; changing its type means changing both
	 * sides, because a Parcel records no types.
	 */
	private long id;
	private String imgUrl;
	private int bqAmount;
	private int totalAmount;
	private int quantity;
	private int salePrice;
	private String spuName;
	private String specDimName;

	/**
	 * Leaves every String null and every number 0 until setters run; the Parcel path does not use
	 * this constructor.
	 */
	public OrderBean() {
	}

	/**
	 * Reads values by position only, since a Parcel stores no field names. Each read must match
	 * the type and place of the matching write in writeToParcel. If only one side is reordered,
	 * every later field gets shifted data. Strings written as null come back as null.
	 */
	protected OrderBean(Parcel in) {
		orderParams = in.readString();
		promotionSpuName = in.readString();
		channelType = in.readInt();
		rmbAmount = in.readInt();
		status = in.readInt();
		statusName = in.readString();
		skuName = in.readString();
		origPrice = in.readInt();
		displayOrderNo = in.readString();
		promotionPrice = in.readInt();
		id = in.readLong();
		imgUrl = in.readString();
		bqAmount = in.readInt();
		totalAmount = in.readInt();
		quantity = in.readInt();
		salePrice = in.readInt();
		spuName = in.readString();
		specDimName = in.readString();
	}

	/**
	 * Android finds this field by the exact name CREATOR when it rebuilds the object, so it must
	 * stay public, static and named as is.
	 */
	public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
		@Override
		public OrderBean createFromParcel(Parcel in) {
			return new OrderBean(in);
		}

		@Override
		public OrderBean[] newArray(int size) {
			return new OrderBean[size];
		}
	};

	public int getBqAmount() {
		return bqAmount;
	}

	public int getChannelType() {
		return channelType;
	}

	public String getDisplayOrderNo() {
		return displayOrderNo;
	}

	public long getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getOrderParams() {
		return orderParams;
	}

	public int getOrigPrice() {
		return origPrice;
	}

	public int getPromotionPrice() {
		return promotionPrice;
	}

	public String getPromotionSpuName() {
		return promotionSpuName;
	}

	public int getQuantity() {
		return quantity;
	}

	public int getRmbAmount() {
		return rmbAmount;
	}

	public int getSalePrice() {
		return salePrice;
	}

	public String getSkuName() {
		return skuName;
	}

	public String getSpecDimName() {
		return specDimName;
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

	public int getTotalAmount() {
		return totalAmount;
	}

	public void setBqAmount(int bqAmount) {
		this.bqAmount = bqAmount;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

	public void setDisplayOrderNo(String displayOrderNo) {
		this.displayOrderNo = displayOrderNo;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setOrderParams(String orderParams) {
		this.orderParams = orderParams;
	}

	public void setOrigPrice(int origPrice) {
		this.origPrice = origPrice;
	}

	public void setPromotionPrice(int promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public void setPromotionSpuName(String promotionSpuName) {
		this.promotionSpuName = promotionSpuName;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setRmbAmount(int rmbAmount) {
		this.rmbAmount = rmbAmount;
	}

	public void setSalePrice(int salePrice) {
		this.salePrice = salePrice;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public void setSpecDimName(String specDimName) {
		this.specDimName = specDimName;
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

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orderParams);
		dest.writeString(promotionSpuName);
		dest.writeInt(channelType);
		dest.writeInt(rmbAmount);
		dest.writeInt(status);
		dest.writeString(statusName);
		dest.writeString(skuName);
		dest.writeInt(origPrice);
		dest.writeString(displayOrderNo);
		dest.writeInt(promotionPrice);
		dest.writeLong(id);
		dest.writeString(imgUrl);
		dest.writeInt(bqAmount);
		dest.writeInt(totalAmount);
		dest.writeInt(quantity);
		dest.writeInt(salePrice);
		dest.writeString(spuName);
		dest.writeString(specDimName);
	}
}
