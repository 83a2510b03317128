/*
 * Read-only holder for an employee ranking by month sales: a total, plus rows of empName and a
 * double amount. Unset fields keep Java defaults, so rows is null and amounts are 0.0.
 */
package com.calretec.apps.bshop.data.data;

import java.util.List;

/**
 * Employees ranked by month sales.
 */
public class ESBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String empName;
        private double amount;

        public String getEmpName() {
            return empName;
        }

        public double getAmount() {
            return amount;
        }
    }
}
