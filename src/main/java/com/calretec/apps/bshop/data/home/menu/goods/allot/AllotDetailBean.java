/*
 * Read-only detail of one transfer: the header sits in the single rows object, and the goods are
 * in detailList. Unset fields keep Java defaults.
 */
package com.calretec.apps.bshop.data.home.menu.goods.allot;

import java.util.List;

/**
 * One transfer record: its header and its goods lines.
 */
public class AllotDetailBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String recordNo;
        /**
         * creator and statusDesc are plain Strings, shown as given.
         */
        private String creator;
        private String statusDesc;
        private long createTime;
        private String fromWarehouseName;
        private String toWarehouseName;
        /**
         * Stays null, not empty, when no lines were set.
         */
        private List<DetailListBean> detailList;

        public String getRecordNo() {
            return recordNo;
        }

        public String getCreator() {
            return creator;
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

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        /**
         * A goods line with a picture reference, name, spec, an int qty and a double unit price;
         * no line total is stored, so 4 × 1.5 gives 6.0.
         */
        public static class DetailListBean {
            private String skuPic;
            private String skuName;
            private String skuSpec;
            private int qty;
            private double price;

            public String getSkuPic() {
                return skuPic;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getSkuSpec() {
                return skuSpec;
            }

            public int getQty() {
                return qty;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
