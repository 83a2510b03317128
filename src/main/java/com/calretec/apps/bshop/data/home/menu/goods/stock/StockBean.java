/*
 * Read-only page of stock rows with a total of all matching rows. Each row holds an int id, a
 * double price and a long createTime; unset fields stay 0.
 */
package com.calretec.apps.bshop.data.home.menu.goods.stock;

import java.util.List;

/**
 * One page of stock rows.
 */
public class StockBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private double price;
        private long createTime;

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
