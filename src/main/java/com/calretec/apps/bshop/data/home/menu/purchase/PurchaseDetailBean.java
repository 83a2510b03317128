/*
 * Maps one order's full detail, with supplier, record number, total, status, delivery contact,
 * warehouse, the two dates, pay type and goods lines, all read-only. Callers read getRows()
 * directly rather than indexing into a list. Nothing here is Parcelable.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import java.util.List;

/**
 * One purchase order (yd/poApp/get/{id}); rows is a single object.
 */
public class PurchaseDetailBean {

    /**
     * Although named like the list fields of the other beans, this holds one RowsBean, and it
     * stays null until filled.
     */
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    /**
     * The order: poDate as text (yyyy-MM-dd), etdDate in epoch ms, its goods lines in detailVoList.
     */
    public static class RowsBean {

        /**
         * Most of these fields have a matching setter in PurRequestBean, but the goods lines use a
         * different DetailVoListBean type, so copying them needs a field-by-field conversion.
         */
        private int id;
        private int supplierId;
        private String supplierName;
        private String recordNo;
        /**
         * totalAmount is its own double; the line amounts in detailVoList are not summed into it
         * here.
         */
        private double totalAmount;
        private int status;
        private String deliverName;
        private String deliverMobile;
        private String deliverAddress;
        private String deliverWarehouseCode;
        private String deliverWarehouseName;
        private int deliverWarehouseId;
        private String poDate;
        private long etdDate;
        private String payType;
        private List<DetailVoListBean> detailVoList;

        public int getId() {
            return id;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getDeliverName() {
            return deliverName;
        }

        public String getDeliverMobile() {
            return deliverMobile;
        }

        public String getDeliverAddress() {
            return deliverAddress;
        }

        public String getDeliverWarehouseCode() {
            return deliverWarehouseCode;
        }

        public String getDeliverWarehouseName() {
            return deliverWarehouseName;
        }

        public int getDeliverWarehouseId() {
            return deliverWarehouseId;
        }

        public String getPoDate() {
            return poDate;
        }

        public long getEtdDate() {
            return etdDate;
        }

        public String getPayType() {
            return payType;
        }

        public List<DetailVoListBean> getDetailVoList() {
            return detailVoList;
        }

        /**
         * A goods line with qty, a unit costPrice and amount as its own double; its status is
         * separate from the order's status.
         */
        public static class DetailVoListBean {

            private int skuId;
            /**
             * skuPic and skucode are spelled differently from mainPhoto and skuCode on the goods
             * rows, so any mapping between the two is done by hand.
             */
            private String skuPic;
            private String skuName;
            private String skucode;
            private int qty;
            private double costPrice;
            private double amount;
            private int status;

            public int getSkuId() {
                return skuId;
            }

            public String getSkuPic() {
                return skuPic;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getSkucode() {
                return skucode;
            }

            public int getQty() {
                return qty;
            }

            public double getCostPrice() {
                return costPrice;
            }

            public double getAmount() {
                return amount;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
