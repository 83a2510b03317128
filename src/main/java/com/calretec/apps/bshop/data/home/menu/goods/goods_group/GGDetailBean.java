/*
 * Read-only detail of one goods item. rows is a single object holding codes, names, a type, a
 * unit, a partner name, two prices and an inventory count.
 */
package com.calretec.apps.bshop.data.home.menu.goods.goods_group;

import java.util.List;

/**
 * yd/sku/group/viewsku/{id}: rows is the one goods item, not a list.
 */
public class GGDetailBean {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String skuCode;
        private String skuName;
        /**
         * Stays null, not empty, when no attributes were set.
         */
        private List<AttributeListBean> attributeList;
        private String type;
        private String unit;
        private double price;
        private String partnerName;
        /**
         * costPrice and price are separate doubles, and neither is derived from the other here.
         */
        private double costPrice;
        /**
         * An int count that stays 0 when unset.
         */
        private int inventory;

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public List<AttributeListBean> getAttributeList() {
            return attributeList;
        }

        public String getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public double getPrice() {
            return price;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public int getInventory() {
            return inventory;
        }
    }

    /**
     * Declared directly in GGDetailBean rather than inside RowsBean, yet it is used only by
     * RowsBean's attributeList.
     */
    public static class AttributeListBean {
        private String className;

        public String getClassName() {
            return className;
        }
    }
}
