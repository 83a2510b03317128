/*
 * Carries one page of per-store rows for a goods item, with total kept separate from the list.
 * Each row gives a store, an employee, a quantity, an expected date and a remark, all read-only.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import java.util.List;

/**
 * One page of the stores short of one goods (yd/orderApp/replenishment/detail/{skuId}).
 */
public class OOSDetailBean {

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
        private String employeeName;
        private int qty;
        /**
         * expectedDate is kept as text and never parsed here, so its format is whatever the
         * response sends.
         */
        private String expectedDate;
        private String remark;

        public String getStoreName() {
            return storeName;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public int getQty() {
            return qty;
        }

        public String getExpectedDate() {
            return expectedDate;
        }

        public String getRemark() {
            return remark;
        }
    }
}
