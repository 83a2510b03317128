/*
 * Read-only holder for an employee ranking by members signed up: a total, plus rows that pair an
 * employee name with a crmCount. With no setters, unset fields keep Java defaults, so rows is null
 * and counts are 0.
 */
package com.calretec.apps.bshop.data.data;

import java.util.List;

/**
 * Employees ranked by members signed up.
 */
public class ECBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String employeeName;
        private int crmCount;

        public String getEmployeeName() {
            return employeeName;
        }

        public int getCrmCount() {
            return crmCount;
        }
    }
}
