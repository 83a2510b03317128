/*
 * Read-only page of goods with a total of all matching goods. Each row holds an int id, skuName,
 * skuCode and a double price; unset fields stay null or 0.
 */
package com.calretec.apps.bshop.data.home.menu.goods;

import java.util.List;

/**
 * One page of goods.
 */
public class SearchBean {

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
        private String skuName;
        private String skuCode;
        private double price;

        public int getId() {
            return id;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public double getPrice() {
            return price;
        }
    }
}
