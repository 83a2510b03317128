/*
 * Carries a read-only list of receipt rows, each naming a goods item by picture and name, with the
 * quantity received, the deliverer and the time.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import java.util.List;

/**
 * The receipts of one purchase order (yd/receiptApp/detail/his/{id}).
 */
public class DeliveryBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String skuPic;
        private String skuName;
        /**
         * receiptQty counts whole units; a missing value reads as 0, since an int cannot be null.
         */
        private int receiptQty;
        private String deliverName;
        private long createTime;

        public String getSkuPic() {
            return skuPic;
        }

        public String getSkuName() {
            return skuName;
        }

        public int getReceiptQty() {
            return receiptQty;
        }

        public String getDeliverName() {
            return deliverName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
