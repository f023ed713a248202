/*
 * Holds the detailed view of one order as plain mutable fields, with a getter and a setter for
 * each field and no other logic. Unlike OrderBean it is not Parcelable. It adds time values kept
 * as raw strings, points and discount amounts, a nested receipt object and a list of PersonBean
 * entries. Several names overlap OrderBean, but channelType is a String here rather than an int,
 * so values can't be copied between the two without conversion. No constructor is declared, so a
 * new instance has null references and zero numbers until its setters run.
 */
package com.allevex.health.model.mine;

import com.allevex.health.model.GeneDetailModel;

import java.util.List;

public class OrderDetailBean {

	private String spuName;
	private int rmbAmount;
	/**
	 * Every time value in this class is a String that is never parsed here, so its format is
	 * whatever the setter was given.
	 */
	private String createTime;
	private String specDimName;
	private String autoConfirmTime;
	private int bqAmount;
	private int status;
	private String skuName;
	private int origPrice;
	private String displayOrderNo;
	/**
	 * Stored as received; nothing in this class counts it down or compares it with the time
	 * fields.
	 */
	private int diffSecs;
	private String orderParams;
	private int promotionPrice;
	/**
	 * A long, as in OrderBean, while PersonBean keeps its own id as an int.
	 */
	private long id;
	private String imgUrl;
	/**
	 * Null until setOrderReceipt is called.
	 */
	private GeneDetailModel.OrderReceiptBean orderReceipt;
	private int bizType;
	private String promotionTypeName;
	private String promotionSpuName;
	private int totalAmount;
	private int quantity;
	private int salePrice;
	private String confirmTime;
	private String refundTradeTime;
	private String statusName;
	/**
	 * Held as ints like the other amounts. Nothing here enforces any relation between these,
	 * discount and totalAmount.
	 */
	private int pointsDeductAmount;
	private int pointsSendAmount;
	private String payTradeTime;
	private int discount;
	/**
	 * A String here, whereas OrderBean keeps channelType as an int.
	 */
	private String channelType;
	private String promotionType;
	/**
	 * Null until set. The setter keeps the caller's list reference, so later changes to that list
	 * show through getPersonList.
	 */
	private List<PersonBean> personList;
	private String brandName;// 品牌名称

	public String getAutoConfirmTime() {
		return autoConfirmTime;
	}

	public int getBizType() {
		return bizType;
	}

	public int getBqAmount() {
		return bqAmount;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getChannelType() {
		return channelType;
	}

	public String getConfirmTime() {
		return confirmTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getDiffSecs() {
		return diffSecs;
	}

	public int getDiscount() {
		return discount;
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

	/**
	 * Returns null if the receipt was never set.
	 */
	public GeneDetailModel.OrderReceiptBean getOrderReceipt() {
		return orderReceipt;
	}

	public int getOrigPrice() {
		return origPrice;
	}

	public String getPayTradeTime() {
		return payTradeTime;
	}

	/**
	 * Returns the stored list itself, not a copy, and it may be null.
	 */
	public List<PersonBean> getPersonList() {
		return personList;
	}

	public int getPointsDeductAmount() {
		return pointsDeductAmount;
	}

	public int getPointsSendAmount() {
		return pointsSendAmount;
	}

	public int getPromotionPrice() {
		return promotionPrice;
	}

	public String getPromotionSpuName() {
		return promotionSpuName;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public String getPromotionTypeName() {
		return promotionTypeName;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getRefundTradeTime() {
		return refundTradeTime;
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

	public void setAutoConfirmTime(String autoConfirmTime) {
		this.autoConfirmTime = autoConfirmTime;
	}

	public void setBizType(int bizType) {
		this.bizType = bizType;
	}

	public void setBqAmount(int bqAmount) {
		this.bqAmount = bqAmount;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * Takes a String, so an int channel type from OrderBean must be turned into text before it is
	 * stored here.
	 */
	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDiffSecs(int diffSecs) {
		this.diffSecs = diffSecs;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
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

	public void setOrderReceipt(GeneDetailModel.OrderReceiptBean orderReceipt) {
		this.orderReceipt = orderReceipt;
	}

	public void setOrigPrice(int origPrice) {
		this.origPrice = origPrice;
	}

	public void setPayTradeTime(String payTradeTime) {
		this.payTradeTime = payTradeTime;
	}

	/**
	 * Stores the given reference without copying; passing null clears the list.
	 */
	public void setPersonList(List<PersonBean> personList) {
		this.personList = personList;
	}

	public void setPointsDeductAmount(int pointsDeductAmount) {
		this.pointsDeductAmount = pointsDeductAmount;
	}

	public void setPointsSendAmount(int pointsSendAmount) {
		this.pointsSendAmount = pointsSendAmount;
	}

	public void setPromotionPrice(int promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public void setPromotionSpuName(String promotionSpuName) {
		this.promotionSpuName = promotionSpuName;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public void setPromotionTypeName(String promotionTypeName) {
		this.promotionTypeName = promotionTypeName;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setRefundTradeTime(String refundTradeTime) {
		this.refundTradeTime = refundTradeTime;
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
}
