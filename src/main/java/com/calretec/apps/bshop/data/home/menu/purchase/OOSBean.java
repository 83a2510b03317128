/*
 * Holds one page of goods rows, with total kept as a count separate from the rows list. Each row
 * is a Parcelable SKU record whose core fields have setters, so the device can adjust values such
 * as price and check before passing rows to other screens. Brand, class and the three stock
 * quantities have getters only. The Parcel constructor and writeToParcel must stay in step field
 * for field: thirteen values in one fixed order.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of out-of-stock goods (yd/orderApp/replenishment).
 */
public class OOSBean {

    /**
     * total is read apart from rows and need not equal rows.size(); it stays 0 when absent, since
     * an int has no null.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A goods short in stock: qty is the shortage; price and check are set on the device.
     */
    public static class RowsBean implements Parcelable {

        private int skuId;
        private String mainPhoto;
        private String skuName;
        private String skuCode;
        private int qty;
        private double costPrice;
        /**
         * price and costPrice are independent fields; setting one never changes the other.
         */
        private double price;
        private boolean check;
        private String barnd;
        private String className;
        /**
         * orderQty, invQty and tmsQty have no setters and travel at the end of the Parcel, after
         * className.
         */
        private int orderQty;
        private int invQty;
        private int tmsQty;

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getMainPhoto() {
            return mainPhoto;
        }

        public void setMainPhoto(String mainPhoto) {
            this.mainPhoto = mainPhoto;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getBarnd() {
            return barnd;
        }

        public String getClassName() {
            return className;
        }

        public int getOrderQty() {
            return orderQty;
        }

        public int getInvQty() {
            return invQty;
        }

        public int getTmsQty() {
            return tmsQty;
        }

        public RowsBean() {
        }

        /**
         * Reads the thirteen fields in the exact order writeToParcel writes them; Parcel values
         * carry no field names, so a mismatch silently shifts every later field.
         */
        protected RowsBean(Parcel in) {
            skuId = in.readInt();
            mainPhoto = in.readString();
            skuName = in.readString();
            skuCode = in.readString();
            qty = in.readInt();
            costPrice = in.readDouble();
            price = in.readDouble();
            // check is rebuilt from one byte; any non-zero value means true.
            check = in.readByte() != 0;
            barnd = in.readString();
            className = in.readString();
            orderQty = in.readInt();
            invQty = in.readInt();
            tmsQty = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order in step with the Parcel constructor; a new field must go at the same
            // position in both.
            dest.writeInt(skuId);
            dest.writeString(mainPhoto);
            dest.writeString(skuName);
            dest.writeString(skuCode);
            dest.writeInt(qty);
            dest.writeDouble(costPrice);
            dest.writeDouble(price);
            dest.writeByte((byte) (check ? 1 : 0));
            dest.writeString(barnd);
            dest.writeString(className);
            dest.writeInt(orderQty);
            dest.writeInt(invQty);
            dest.writeInt(tmsQty);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the Parcel.
            return 0;
        }

        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
