/*
 * Has the same shape as AmountBean, except that monthAmount here is an int holding a member count,
 * not money.
 */
package com.calretec.apps.bshop.data.home.head;

import java.util.List;

/**
 * The current shop's member count (under monthAmount).
 */
public class CRMBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int monthAmount;

        public int getMonthAmount() {
            return monthAmount;
        }
    }
}
