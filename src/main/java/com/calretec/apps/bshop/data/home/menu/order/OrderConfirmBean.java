/*
 * Holds an order confirmation as a mutable bean that can be sent between Android components
 * through a Parcel. It carries customer, location, contact, employee, shipping price, address
 * parts, three user-defined strings, dates and a list of line items. Most setters store values as
 * given, though a few replace null with a fixed default. Serialization is positional:
 * writeToParcel and the Parcel constructor must write and read fields in the same order and with
 * the same types. The nested DetailsBean follows the same pattern for each line item, and the
 * outer class hands the list to it through the typed-list calls and DetailsBean.CREATOR.
 */
package com.calretec.apps.bshop.data.home.menu.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Nothing here validates or links the fields to each other, so shipPrice, the address parts and
 * addressId are stored independently of one another.
 */
public class OrderConfirmBean implements Parcelable {

    private int crmId;
    private String crmCode;
    private String crmName;
    private double longitude;
    private double latitude;
    private String mobile;
    private int employeeId;
    private String employeeName;
    private double shipPrice;
    private String province;
    private String city;
    private String county;
    private String address;
    private int addressId;
    private String remark;
    private String userDef01;
    private String userDef02;
    private String userDef03;
    private String expectedDate;
    private String attachs;
    private String orderTime;
    private List<DetailsBean> details;

    public int getCrmId() {
        return crmId;
    }

    public void setCrmId(int crmId) {
        this.crmId = crmId;
    }

    public String getCrmCode() {
        return crmCode;
    }

    public void setCrmCode(String crmCode) {
        // A null code is replaced by a fixed code string, so after this setter getCrmCode does not
        // return null, while an empty string is kept as it is. A bean built with the no-arg
        // constructor, or read from a parcel that held null, can still have a null crmCode.
        this.crmCode = crmCode == null ? "C10000000001" : crmCode;
    }

    public String getCrmName() {
        return crmName;
    }

    public void setCrmName(String crmName) {
        // Same null rule as setCrmCode: null becomes a fixed name string and any other value,
        // including "", is stored unchanged.
        this.crmName = crmName == null ? "张三" : crmName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public double getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(double shipPrice) {
        this.shipPrice = shipPrice;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserDef01() {
        return userDef01;
    }

    public void setUserDef01(String userDef01) {
        this.userDef01 = userDef01;
    }

    public String getUserDef02() {
        return userDef02;
    }

    public void setUserDef02(String userDef02) {
        this.userDef02 = userDef02;
    }

    public String getUserDef03() {
        return userDef03;
    }

    public void setUserDef03(String userDef03) {
        this.userDef03 = userDef03;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public String getAttachs() {
        return attachs;
    }

    public void setAttachs(String attachs) {
        this.attachs = attachs;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * The list reference is stored as given, without a copy, so later changes made through the
     * caller's list show up in this bean and in what writeToParcel writes.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. Each call must line up, by position and by
        // type, with the matching read in the Parcel constructor. Inserting, removing or
        // reordering a field on only one side makes every later value read as the wrong field.
        dest.writeInt(this.crmId);
        dest.writeString(this.crmCode);
        dest.writeString(this.crmName);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.mobile);
        dest.writeInt(this.employeeId);
        dest.writeString(this.employeeName);
        dest.writeDouble(this.shipPrice);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.address);
        dest.writeInt(this.addressId);
        dest.writeString(this.remark);
        dest.writeString(this.userDef01);
        dest.writeString(this.userDef02);
        dest.writeString(this.userDef03);
        dest.writeString(this.expectedDate);
        dest.writeString(this.attachs);
        dest.writeString(this.orderTime);
        // writeTypedList writes a length followed by each element through
        // DetailsBean.writeToParcel. A null list is written as a marker that createTypedArrayList
        // reads back as null, so a null details value survives the round trip as null rather than
        // as an empty list.
        dest.writeTypedList(this.details);
    }

    /**
     * This no-arg constructor leaves every field at its Java default: 0 for numbers and null for
     * strings and the list. The setter defaults only apply when a setter is actually called.
     */
    public OrderConfirmBean() {
    }

    /**
     * The Parcel constructor reads the fields back in exactly the order writeToParcel wrote them.
     * It assigns fields directly, so the null-replacing setters are bypassed and a null crmCode or
     * crmName stays null.
     */
    protected OrderConfirmBean(Parcel in) {
        this.crmId = in.readInt();
        this.crmCode = in.readString();
        this.crmName = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.mobile = in.readString();
        this.employeeId = in.readInt();
        this.employeeName = in.readString();
        this.shipPrice = in.readDouble();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.address = in.readString();
        this.addressId = in.readInt();
        this.remark = in.readString();
        this.userDef01 = in.readString();
        this.userDef02 = in.readString();
        this.userDef03 = in.readString();
        this.expectedDate = in.readString();
        this.attachs = in.readString();
        this.orderTime = in.readString();
        // Each element is rebuilt through DetailsBean.CREATOR, so this line depends on
        // DetailsBean's own read and write order staying in step.
        this.details = in.createTypedArrayList(DetailsBean.CREATOR);
    }

    /**
     * The Parcelable framework looks up this public static final field by the name CREATOR to
     * rebuild instances, and createFromParcel simply delegates to the protected constructor.
     */
    public static final Parcelable.Creator<OrderConfirmBean> CREATOR = new Parcelable.Creator<OrderConfirmBean>() {
        @Override
        public OrderConfirmBean createFromParcel(Parcel source) {
            return new OrderConfirmBean(source);
        }

        @Override
        public OrderConfirmBean[] newArray(int size) {
            // The array returned here holds only nulls; the framework fills it.
            return new OrderConfirmBean[size];
        }
    };

    /**
     * Describes one order line. Its parcel layout is nested inside the outer bean's details list,
     * so changing its field order changes the format of the enclosing parcel as well.
     */
    public static class DetailsBean implements Parcelable {

        private String skuName;
        private int skuId;
        private String barnd;
        private int qty;
        private double price;
        private double salesPrice;
        private double discountAmount;
        private double costPrice;
        private String skuCode;
        private String barcode;
        private String unit;
        private String skuTypeDesc;
        private int _index;
        private int _rowKey;

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            // A null SKU name becomes a fixed name string, while an empty or any other non-null
            // value is stored unchanged.
            this.skuName = skuName == null ? "毛尼2" : skuName;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getBarnd() {
            return barnd;
        }

        public void setBarnd(String barnd) {
            // A null barnd becomes "", so after this setter getBarnd returns a string that can be
            // concatenated or measured without a null check.
            this.barnd = barnd == null ? "" : barnd;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getSalesPrice() {
            return salesPrice;
        }

        public void setSalesPrice(double salesPrice) {
            this.salesPrice = salesPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        /**
         * The int argument is widened into the double field, so setDiscountAmount(5) stores 5.0
         * and getDiscountAmount returns 5.0.
         */
        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSkuTypeDesc() {
            return skuTypeDesc;
        }

        public void setSkuTypeDesc(String skuTypeDesc) {
            // A null skuTypeDesc is normalised to "", just as barnd is.
            this.skuTypeDesc = skuTypeDesc == null ? "" : skuTypeDesc;
        }

        public int get_index() {
            return _index;
        }

        public void set_index(int _index) {
            this._index = _index;
        }

        public int get_rowKey() {
            return _rowKey;
        }

        public void set_rowKey(int _rowKey) {
            this._rowKey = _rowKey;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must mirror the DetailsBean Parcel constructor exactly. Strings,
            // ints and doubles take different space in the parcel, so a type mismatch shifts every
            // following value.
            dest.writeString(this.skuName);
            dest.writeInt(this.skuId);
            dest.writeString(this.barnd);
            dest.writeInt(this.qty);
            dest.writeDouble(this.price);
            dest.writeDouble(this.salesPrice);
            // discountAmount is written as a double, because the field is a double even though its
            // setter takes an int.
            dest.writeDouble(this.discountAmount);
            dest.writeDouble(this.costPrice);
            dest.writeString(this.skuCode);
            dest.writeString(this.barcode);
            dest.writeString(this.unit);
            dest.writeString(this.skuTypeDesc);
            dest.writeInt(this._index);
            dest.writeInt(this._rowKey);
        }

        public DetailsBean() {
        }

        /**
         * Reads the fields back directly, without going through the setters, so a null skuName,
         * barnd or skuTypeDesc in the parcel is kept as null.
         */
        protected DetailsBean(Parcel in) {
            this.skuName = in.readString();
            this.skuId = in.readInt();
            this.barnd = in.readString();
            this.qty = in.readInt();
            this.price = in.readDouble();
            this.salesPrice = in.readDouble();
            this.discountAmount = in.readDouble();
            this.costPrice = in.readDouble();
            this.skuCode = in.readString();
            this.barcode = in.readString();
            this.unit = in.readString();
            this.skuTypeDesc = in.readString();
            this._index = in.readInt();
            this._rowKey = in.readInt();
        }

        /**
         * The unqualified Creator resolves to Parcelable.Creator, because DetailsBean implements
         * Parcelable and so inherits that nested interface name.
         */
        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel source) {
                return new DetailsBean(source);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };
    }
}
