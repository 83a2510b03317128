/*
 * Read-only holder for an article list, with no total field and therefore no page count. Each row
 * holds a String id, a title, an author, posters and a long createTime; unset fields stay null or
 * 0.
 */
package com.calretec.apps.bshop.data.home;

import java.util.List;

/**
 * A list of articles.
 */
public class HomeBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String title;
        private String author;
        /**
         * posters is a single String, not a list.
         */
        private String posters;
        private long createTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getPosters() {
            return posters;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
