/*
 * Read-only holder whose rows list carries the month's sales as a double monthAmount; an absent
 * list stays null.
 */
package com.calretec.apps.bshop.data.home.head;

import java.util.List;

/**
 * The current shop's sales of the month.
 */
public class AmountBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private double monthAmount;

        public double getMonthAmount() {
            return monthAmount;
        }
    }
}
