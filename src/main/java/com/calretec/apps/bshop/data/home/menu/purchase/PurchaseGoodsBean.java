/*
 * Holds one page of goods, with total kept separate from rows, and each row doubles as an editable
 * purchase-order line. Rows are Parcelable so that picked goods can move between screens. Rows
 * compare and hash by skuCode alone, so sets, maps and list lookups treat two rows with the same
 * code as one item even when quantity or price differ. Quantity, prices and the picked flag have
 * setters; inventory, barcode, unit and wholePrice have getters only.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of goods of a class (yd/skuApp/list/detail); its rows are also the lines of a purchase order.
 */
public class PurchaseGoodsBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A goods line: id is the SKU id, salesCount the quantity, price = costPrice * salesCount; purchase is 1 once picked.
     */
    public static class RowsBean implements Parcelable {

        private int id;
        private String mainPhoto;
        private String skuName;
        private String skuCode;
        /**
         * The setters never recompute price, so a caller changing salesCount must also set price:
         * costPrice 8.5 with salesCount 4 needs price 34.0.
         */
        private int salesCount;
        private double costPrice;
        private double price;
        /**
         * purchase is an int flag, not a boolean, and stays 0 until setPurchase is called.
         */
        private int purchase;
        private int inventoryUp;
        private int inventory;
        private String barcode;
        private String unit;
        private String unitDesc;
        private double wholePrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getSalesCount() {
            return salesCount;
        }

        public void setSalesCount(int salesCount) {
            this.salesCount = salesCount;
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

        public int getPurchase() {
            return purchase;
        }

        public void setPurchase(int purchase) {
            this.purchase = purchase;
        }

        public int getInventoryUp() {
            return inventoryUp;
        }

        public int getInventory() {
            return inventory;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitDesc() {
            return unitDesc;
        }

        public double getWholePrice() {
            return wholePrice;
        }

        @Override
        public boolean equals(Object o) {
            // Two lines are the same goods when their SKU codes match.
            if (this == o) return true;
            // instanceof is also false for null, so equals(null) returns false.
            if (!(o instanceof RowsBean)) return false;
            RowsBean other = (RowsBean) o;
            // A row with skuCode "X" and salesCount 2 equals one with "X" and salesCount 5; rows
            // whose skuCode is null all equal each other, so in a HashSet they collapse into one.
            return skuCode == null ? other.skuCode == null : skuCode.equals(other.skuCode);
        }

        @Override
        public int hashCode() {
            // The hash uses only skuCode, matching equals; changing skuCode while a row sits in a
            // HashSet or serves as a HashMap key leaves it in the wrong bucket.
            return skuCode == null ? 0 : skuCode.hashCode();
        }

        public RowsBean() {
        }

        /**
         * Reads all fourteen fields in writeToParcel's order; purchase travels as an int, not a
         * byte.
         */
        protected RowsBean(Parcel in) {
            id = in.readInt();
            mainPhoto = in.readString();
            skuName = in.readString();
            skuCode = in.readString();
            salesCount = in.readInt();
            costPrice = in.readDouble();
            price = in.readDouble();
            purchase = in.readInt();
            inventoryUp = in.readInt();
            inventory = in.readInt();
            barcode = in.readString();
            unit = in.readString();
            unitDesc = in.readString();
            wholePrice = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A new field must be written here and read in the Parcel constructor at the same
            // position.
            dest.writeInt(id);
            dest.writeString(mainPhoto);
            dest.writeString(skuName);
            dest.writeString(skuCode);
            dest.writeInt(salesCount);
            dest.writeDouble(costPrice);
            dest.writeDouble(price);
            dest.writeInt(purchase);
            dest.writeInt(inventoryUp);
            dest.writeInt(inventory);
            dest.writeString(barcode);
            dest.writeString(unit);
            dest.writeString(unitDesc);
            dest.writeDouble(wholePrice);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * CREATOR builds new objects, but a rebuilt row still equals the original by skuCode, so
         * contains and indexOf on the receiving side can find it.
         */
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
