/*
 * Holds one page of purchase orders: total and the rows list arrive together. Each row summarizes
 * an order by two identifiers, record number, supplier, warehouse, contact phone, a count, a
 * quantity, an amount, creation time and status. Rows are Parcelable with getters only, and the
 * eleven fields are written and read in one fixed order so that CREATOR can rebuild a row on the
 * receiving screen.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of purchase orders (yd/poApp/query): total = all matching orders, rows = this page.
 */
public class PurchaseBean {

    /**
     * total is a separate count and need not equal rows.size(); it stays 0 when absent.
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
     * One order of the list; carried to the detail screen in the "purchase" extra.
     */
    public static class RowsBean implements Parcelable {

        private int id;
        /**
         * billHeaderId is a String while id is an int; the two are distinct values and not
         * interchangeable.
         */
        private String billHeaderId;
        private String recordNo;
        private String supplierName;
        private String deliverWarehouseName;
        private String deliverMobile;
        /**
         * totalCount and totalQty are two separate ints, copied through the Parcel side by side.
         */
        private int totalCount;
        private int totalQty;
        private double totalAmount;
        private long createTime;
        /**
         * status is a plain int code that this class never interprets.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getBillHeaderId() {
            return billHeaderId;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getDeliverWarehouseName() {
            return deliverWarehouseName;
        }

        public String getDeliverMobile() {
            return deliverMobile;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public RowsBean() {
        }

        /**
         * Reads in writeToParcel's order; totalAmount is read as a double and createTime as a
         * long, and reading either as another type would shift every later field.
         */
        protected RowsBean(Parcel in) {
            id = in.readInt();
            billHeaderId = in.readString();
            recordNo = in.readString();
            supplierName = in.readString();
            deliverWarehouseName = in.readString();
            deliverMobile = in.readString();
            totalCount = in.readInt();
            totalQty = in.readInt();
            totalAmount = in.readDouble();
            createTime = in.readLong();
            status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(billHeaderId);
            dest.writeString(recordNo);
            dest.writeString(supplierName);
            dest.writeString(deliverWarehouseName);
            dest.writeString(deliverMobile);
            dest.writeInt(totalCount);
            dest.writeInt(totalQty);
            dest.writeDouble(totalAmount);
            // writeLong keeps the full 64-bit time; an int would truncate a millisecond timestamp.
            dest.writeLong(createTime);
            dest.writeInt(status);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so this returns 0.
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
