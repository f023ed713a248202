/*
 * Holds one gene-test order record with its pricing, status, timing and product fields, plus an
 * optional shipping receipt and a list of people attached to the order, and carries it between
 * Android components as a Parcelable. The outer class and its two nested beans each pair a
 * protected Parcel constructor with a writeToParcel method that must handle the same values in the
 * same order. The outer writeToParcel writes the receipt as a nested Parcelable and the people as
 * a typed list, and the Parcel constructor reads them back with the nested classes' class loader
 * and CREATOR. Getters and setters only read and assign fields and do no validation or copying.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 基因详情 我的基因数据
 */

public class GeneDetailModel implements Parcelable {

    /**
     * Leaves every field at its Java default (null for strings, the receipt and the list, 0 for
     * numbers) so a caller can fill the model through the setters.
     */
    public GeneDetailModel() {
    }

    /**
     * Rebuilds the model by reading values in exactly the order writeToParcel writes them. Parcel
     * data carries no field names, so a read that is moved, dropped or read with a different width
     * (int versus long) shifts every later value. Any new field has to go in the same position in
     * both methods.
     */
    protected GeneDetailModel(Parcel in) {
        createTime = in.readString();
        orderParams = in.readString();
        channelType = in.readInt();
        promotionType = in.readInt();
        diffSecs = in.readInt();
        statusName = in.readString();
        origPrice = in.readInt();
        displayOrderNo = in.readString();
        brandName = in.readString();
        // The receipt's class loader is passed so the nested OrderReceiptBean can be found when
        // unparceling. This read pairs with writeParcelable in writeToParcel, which also records a
        // null receipt, so a model without a receipt comes back with null here.
        orderReceipt = in.readParcelable(OrderReceiptBean.class.getClassLoader());
        // Read as a long to match writeLong in writeToParcel. Reading it with readInt would take
        // only 4 of its 8 bytes and misalign the refund time and every field after it.
        id = in.readLong();
        refundTradeTime = in.readString();
        confirmTime = in.readString();
        bqAmount = in.readInt();
        totalAmount = in.readInt();
        payTradeTime = in.readString();
        quantity = in.readInt();
        spuName = in.readString();
        specDimName = in.readString();
        promotionSpuName = in.readString();
        rmbAmount = in.readInt();
        status = in.readInt();
        skuName = in.readString();
        promotionPrice = in.readInt();
        discount = in.readInt();
        imgUrl = in.readString();
        autoConfirmTime = in.readString();
        promotionTypeName = in.readString();
        salePrice = in.readInt();
        pointsDeductAmount = in.readInt();
        // Rebuilds the people list with PersonListBean.CREATOR, which pairs with writeTypedList,
        // the last write in writeToParcel. The result is a new list rather than the caller's
        // original. A list written as null comes back as null, not as an empty list.
        personList = in.createTypedArrayList(PersonListBean.CREATOR);
    }

    /**
     * Android finds this static field by the exact name CREATOR when it unparcels the model, so it
     * has to stay public, static and keep that name.
     */
    public static final Creator<GeneDetailModel> CREATOR = new Creator<GeneDetailModel>() {
        @Override
        public GeneDetailModel createFromParcel(Parcel in) {
            return new GeneDetailModel(in);
        }

        @Override
        public GeneDetailModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as Parcelable
            // arrays require.
            return new GeneDetailModel[size];
        }
    };

    public String getAutoConfirmTime() {
        return autoConfirmTime;
    }

    public int getBqAmount() {
        return bqAmount;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getChannelType() {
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
     * Returns the stored receipt object itself, so changes made through it show up in this model.
     * It is null when none was set or parceled.
     */
    public OrderReceiptBean getOrderReceipt() {
        return orderReceipt;
    }

    public int getOrigPrice() {
        return origPrice;
    }

    public String getPayTradeTime() {
        return payTradeTime;
    }

    /**
     * Returns the stored list reference, not a copy, so a caller that adds or removes people
     * changes this model too.
     */
    public List<PersonListBean> getPersonList() {
        return personList;
    }

    public int getPointsDeductAmount() {
        return pointsDeductAmount;
    }

    public int getPromotionPrice() {
        return promotionPrice;
    }

    public String getPromotionSpuName() {
        return promotionSpuName;
    }

    public int getPromotionType() {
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

    /**
     * Prices and amounts are plain int and the order id is a long. Nothing in this class computes
     * or checks one value from another, so they hold whatever the setters or the parcel supplied.
     */
    private String createTime;
    private String orderParams;
    private int channelType;
    private int promotionType;
    private int diffSecs;
    private String statusName;
    private int origPrice;
    private String displayOrderNo;
    private String brandName;
    private OrderReceiptBean orderReceipt;
    private long id;
    private String refundTradeTime;
    private String confirmTime;
    private int bqAmount;
    private int totalAmount;
    private String payTradeTime;
    private int quantity;
    private String spuName;
    private String specDimName;
    private String promotionSpuName;
    private int rmbAmount;
    private int status;
    private String skuName;
    private int promotionPrice;
    private int discount;
    private String imgUrl;
    private String autoConfirmTime;
    private String promotionTypeName;
    private int salePrice;
    private int pointsDeductAmount;

    public void setAutoConfirmTime(String autoConfirmTime) {
        this.autoConfirmTime = autoConfirmTime;
    }

    public void setBqAmount(int bqAmount) {
        this.bqAmount = bqAmount;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setChannelType(int channelType) {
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

    public void setOrderReceipt(OrderReceiptBean orderReceipt) {
        this.orderReceipt = orderReceipt;
    }

    public void setOrigPrice(int origPrice) {
        this.origPrice = origPrice;
    }

    public void setPayTradeTime(String payTradeTime) {
        this.payTradeTime = payTradeTime;
    }

    public void setPersonList(List<PersonListBean> personList) {
        this.personList = personList;
    }

    public void setPointsDeductAmount(int pointsDeductAmount) {
        this.pointsDeductAmount = pointsDeductAmount;
    }

    public void setPromotionPrice(int promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setPromotionSpuName(String promotionSpuName) {
        this.promotionSpuName = promotionSpuName;
    }

    public void setPromotionType(int promotionType) {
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

    /**
     * This field is declared apart from the others, but writeToParcel still writes it last, after
     * the other fields, and the Parcel constructor reads it last.
     */
    private List<PersonListBean> personList;

    /**
     * Shipping receipt attached to an order, with recipient, address and express fields. It is
     * parceled on its own so the outer model can nest it with writeParcelable.
     */
    public static class OrderReceiptBean implements Parcelable {
        /**
         * Leaves all strings null and id 0, to be filled through the setters.
         */
        public OrderReceiptBean() {
        }

        /**
         * Reads the 12 strings and the one long id in the same order writeToParcel writes them.
         * The long id sits fifth, so its width has to match on both sides.
         */
        protected OrderReceiptBean(Parcel in) {
            region = in.readString();
            createTime = in.readString();
            expressCompany = in.readString();
            city = in.readString();
            id = in.readLong();
            modifyUserName = in.readString();
            address = in.readString();
            name = in.readString();
            expressNo = in.readString();
            expressTime = in.readString();
            province = in.readString();
            modifyTime = in.readString();
            mobile = in.readString();
        }

        /**
         * Looked up through the class loader passed in the outer model's constructor. It has to
         * keep the name CREATOR.
         */
        public static final Creator<OrderReceiptBean> CREATOR = new Creator<OrderReceiptBean>() {
            @Override
            public OrderReceiptBean createFromParcel(Parcel in) {
                return new OrderReceiptBean(in);
            }

            @Override
            public OrderReceiptBean[] newArray(int size) {
                return new OrderReceiptBean[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getExpressTime() {
            return expressTime;
        }

        public long getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getModifyUserName() {
            return modifyUserName;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setExpressTime(String expressTime) {
            this.expressTime = expressTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyUserName(String modifyUserName) {
            this.modifyUserName = modifyUserName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        private String region;
        private String createTime;
        private String expressCompany;
        private String city;
        private long id;

        /**
         * Joins province, city, region and address in that order with no separator. Each null part
         * is appended as the text "null". For example, province "P", city "C", region null and
         * address "A" give "PCnullA".
         */
        public String getAllAddress() {
            return province + city + region + address;
        }

        private String modifyUserName;
        private String address;
        private String name;
        private String expressNo;
        private String expressTime;
        private String province;
        private String modifyTime;
        private String mobile;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(region);
            dest.writeString(createTime);
            dest.writeString(expressCompany);
            dest.writeString(city);
            dest.writeLong(id);
            dest.writeString(modifyUserName);
            dest.writeString(address);
            dest.writeString(name);
            dest.writeString(expressNo);
            dest.writeString(expressTime);
            dest.writeString(province);
            dest.writeString(modifyTime);
            dest.writeString(mobile);
        }
    }

    /**
     * One person entry on an order, with identity, sex, age, status, sample and order-id fields.
     * It is parceled through writeTypedList and createTypedArrayList in the outer model, which
     * work through this CREATOR and writeToParcel without storing class names.
     */
    public static class PersonListBean implements Parcelable {
        public PersonListBean() {
        }

        /**
         * Reads four ints, six strings and a trailing long in the order writeToParcel writes them.
         */
        protected PersonListBean(Parcel in) {
            // Here id is an int while orderId is a long. Each read must keep the width its write
            // uses, or every later field shifts.
            id = in.readInt();
            createTime = in.readString();
            birthday = in.readString();
            sex = in.readInt();
            status = in.readInt();
            thId = in.readString();
            name = in.readString();
            age = in.readInt();
            sampleSendTime = in.readString();
            birthDate = in.readString();
            orderId = in.readLong();
        }

        /**
         * The outer model passes this CREATOR directly to createTypedArrayList, so the nested
         * class needs no class-loader lookup.
         */
        public static final Creator<PersonListBean> CREATOR = new Creator<PersonListBean>() {
            @Override
            public PersonListBean createFromParcel(Parcel in) {
                return new PersonListBean(in);
            }

            @Override
            public PersonListBean[] newArray(int size) {
                return new PersonListBean[size];
            }
        };

        public int getAge() {
            return age;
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

        public String getSampleSendTime() {
            return sampleSendTime;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public String getThId() {
            return thId;
        }

        public void setAge(int age) {
            this.age = age;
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

        public void setSampleSendTime(String sampleSendTime) {
            this.sampleSendTime = sampleSendTime;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setThId(String thId) {
            this.thId = thId;
        }

        private int id;
        private String createTime;
        private String birthday;
        private int sex;
        private int status;
        private String thId;
        private String name;
        private int age;
        private String sampleSendTime;
        private String birthDate;
        private long orderId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(createTime);
            dest.writeString(birthday);
            dest.writeInt(sex);
            dest.writeInt(status);
            dest.writeString(thId);
            dest.writeString(name);
            dest.writeInt(age);
            dest.writeString(sampleSendTime);
            dest.writeString(birthDate);
            dest.writeLong(orderId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(orderParams);
        dest.writeInt(channelType);
        dest.writeInt(promotionType);
        dest.writeInt(diffSecs);
        dest.writeString(statusName);
        dest.writeInt(origPrice);
        dest.writeString(displayOrderNo);
        dest.writeString(brandName);
        // writeParcelable records the receipt's class name before its fields, which is why the
        // read side needs a class loader. A null receipt is written as a null marker.
        dest.writeParcelable(orderReceipt, flags);
        dest.writeLong(id);
        dest.writeString(refundTradeTime);
        dest.writeString(confirmTime);
        dest.writeInt(bqAmount);
        dest.writeInt(totalAmount);
        dest.writeString(payTradeTime);
        dest.writeInt(quantity);
        dest.writeString(spuName);
        dest.writeString(specDimName);
        dest.writeString(promotionSpuName);
        dest.writeInt(rmbAmount);
        dest.writeInt(status);
        dest.writeString(skuName);
        dest.writeInt(promotionPrice);
        dest.writeInt(discount);
        dest.writeString(imgUrl);
        dest.writeString(autoConfirmTime);
        dest.writeString(promotionTypeName);
        dest.writeInt(salePrice);
        dest.writeInt(pointsDeductAmount);
        // writeTypedList writes the element count and then each person through
        // PersonListBean.writeToParcel. A null list is written as a marker that reads back as
        // null.
        dest.writeTypedList(personList);
    }
}
