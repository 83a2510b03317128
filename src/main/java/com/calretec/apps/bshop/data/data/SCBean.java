/*
 * Read-only holder for a store ranking by members signed up: a total, plus rows of storeName and
 * an int crmCount. Unset fields stay null or 0.
 */
package com.calretec.apps.bshop.data.data;

import java.util.List;

/**
 * Stores ranked by members signed up.
 */
public class SCBean {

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
        private int crmCount;

        public String getStoreName() {
            return storeName;
        }

        public int getCrmCount() {
            return crmCount;
        }
    }
}
