package com.calretec.apps.bshop.data.home.menu.goods.goods_group;

import java.util.List;

/**
 * One page of yd/sku/group/query: the goods of the groups and the count of all matching rows.
 */
public class GGBean {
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
        private String skuCode;
        private String skuName;
        private double price;

        public int getId() {
            return id;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public double getPrice() {
            return price;
        }
    }
}
