/*
 * Read-only page of cost adjustments. Each row holds only a double price and a long createTime;
 * unset fields stay 0.
 */
package com.calretec.apps.bshop.data.home.menu.goods.cost;

import java.util.List;

/**
 * One page of cost adjustments.
 */
public class CostBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private double price;
        private long createTime;

        public double getPrice() {
            return price;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
