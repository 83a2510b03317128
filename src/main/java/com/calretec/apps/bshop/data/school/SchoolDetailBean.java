/*
 * A read-only holder: rows nests the title, posters, author, content and a createTime. Missing
 * strings stay null, and a missing time reads as 0.
 */
package com.calretec.apps.bshop.data.school;

/**
 * One article.
 */
public class SchoolDetailBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String title;
        private String posters;
        private String author;
        /**
         * createTime is a primitive long, so a missing value reads as 0 rather than null.
         */
        private long createTime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getPosters() {
            return posters;
        }

        public String getAuthor() {
            return author;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
