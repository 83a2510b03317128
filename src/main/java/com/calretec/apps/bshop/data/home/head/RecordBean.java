/*
 * Read-only page of sales records with a total and this page's rows; no setters exist.
 */
package com.calretec.apps.bshop.data.home.head;

import java.util.List;

/**
 * One page of the sales history: total counts all sales, rows holds this page's.
 */
public class RecordBean {

    /**
     * This count is separate from rows.size(): a page can hold fewer rows than total.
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
     * Each sale holds an orderNo, a double totalPrice, its payment status as a String and a long
     * createTime; an unset createTime stays 0.
     */
    public static class RowsBean {
        private String orderNo;
        private double totalPrice;
        private String payStatusDesc;
        private long createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getPayStatusDesc() {
            return payStatusDesc;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
