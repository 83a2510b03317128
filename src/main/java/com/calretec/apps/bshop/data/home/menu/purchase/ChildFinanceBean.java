/*
 * Holds a read-only list of payment rows, each giving a record number, two separate amounts, a pay
 * type, a remark and a creation time. There are getters only and no Parcelable support.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import java.util.List;

/**
 * The payments of one bill (yd/payment/query/).
 */
public class ChildFinanceBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String recordNo;
        private double payAmount;
        private double amount;
        private String payType;
        private String remark;
        /**
         * createTime is a long, so values beyond the int range, such as millisecond timestamps,
         * still fit.
         */
        private long createTime;

        public String getRecordNo() {
            return recordNo;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public double getAmount() {
            return amount;
        }

        public String getPayType() {
            return payType;
        }

        public String getRemark() {
            return remark;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
