/*
 * Read-only page of stock counts with a total of all matching counts.
 */
package com.calretec.apps.bshop.data.home.menu.goods.check;

import java.util.List;

/**
 * One page of stock counts.
 */
public class CheckBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Each count holds an int id, a receiptNo, its type and status as text and a long createTime;
     * unset fields stay null or 0.
     */
    public static class RowsBean {
        private int id;
        private String receiptNo;
        private String typeDesc;
        private String statusDesc;
        private long createTime;

        public int getId() {
            return id;
        }

        public String getReceiptNo() {
            return receiptNo;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
