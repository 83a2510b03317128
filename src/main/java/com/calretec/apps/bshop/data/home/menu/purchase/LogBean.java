/*
 * Carries the log entries of an order as read-only rows, each with a title, a creator string and a
 * creation time.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import java.util.List;

/**
 * The operation log of one purchase order (yd/poApp/log/{id}), oldest first.
 */
public class LogBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String title;
        private String creator;
        /**
         * Order comes only from the list as received; nothing here sorts by createTime.
         */
        private long createTime;

        public String getTitle() {
            return title;
        }

        public String getCreator() {
            return creator;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
