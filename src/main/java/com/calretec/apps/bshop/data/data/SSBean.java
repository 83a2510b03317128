/*
 * Read-only holder for a store ranking by month sales: a total, plus rows of storeName and a
 * double amount. Unset fields stay null or 0.0.
 */
package com.calretec.apps.bshop.data.data;

import java.util.List;

/**
 * Stores ranked by month sales.
 */
public class SSBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String storeName;
        private double amount;

        public String getStoreName() {
            return storeName;
        }

        public double getAmount() {
            return amount;
        }
    }
}
