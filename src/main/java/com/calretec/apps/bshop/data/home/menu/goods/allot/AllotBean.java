/*
 * Read-only page of transfer records with a total of all matching records.
 */
package com.calretec.apps.bshop.data.home.menu.goods.allot;

import java.util.List;

/**
 * One page of transfer records.
 */
public class AllotBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Each record holds an int id, its recordNo, its status as text and a long createTime. The
     * source and target warehouses are given by name, not by id; unset fields stay null or 0.
     */
    public static class RowsBean {
        private int id;
        private String recordNo;
        private String statusDesc;
        private long createTime;
        private String fromWarehouseName;
        private String toWarehouseName;

        public int getId() {
            return id;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getFromWarehouseName() {
            return fromWarehouseName;
        }

        public String getToWarehouseName() {
            return toWarehouseName;
        }
    }
}
