/*
 * Read-only header of one stock count. Its goods are held in CheckDetailListBean, not here.
 */
package com.calretec.apps.bshop.data.home.menu.goods.check;

/**
 * The header of one stock count.
 */
public class CheckDetailBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String creator;
        private long createTime;
        /**
         * expirationDate, like createTime, is a long and stays 0 when unset.
         */
        private long expirationDate;
        private String storeName;
        private String typeDesc;

        public String getCreator() {
            return creator;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getExpirationDate() {
            return expirationDate;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTypeDesc() {
            return typeDesc;
        }
    }
}
