/*
 * Read-only list of messages. Each row has a category, its content text and a creationDate stored
 * as a long; unset strings stay null and the date stays 0.
 */
package com.calretec.apps.bshop.data.home.head;

import java.util.List;

/**
 * The customer's messages.
 */
public class NotificationBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String category;
        private long creationDate;
        private String content;

        public String getCategory() {
            return category;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public String getContent() {
            return content;
        }
    }
}
