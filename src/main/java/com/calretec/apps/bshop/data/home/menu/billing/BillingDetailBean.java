/*
 * Read-only detail of one order: the header fields sit in the single rows object, and its goods
 * lines are in details. No setters exist, so unset fields keep Java defaults: null strings, 0
 * times and 0.0 amounts.
 */
package com.calretec.apps.bshop.data.home.menu.billing;

import java.util.List;

/**
 * One order with its goods lines; rows is a single object.
 */
public class BillingDetailBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String deliveryStatusDesc;
        private String employeeName;
        private String mobile;
        /**
         * The delivery address is held in four separate parts (province, city, county and
         * address), not as one string.
         */
        private String province;
        private String city;
        private String county;
        private String address;
        private String crmName;
        /**
         * receivedAmount and shipPrice are kept apart, and this class does not derive one from the
         * other.
         */
        private double receivedAmount;
        private String payStatusDesc;
        private String couponName;
        private double shipPrice;
        private String orderNo;
        private long createTime;
        /**
         * payDate, like createTime, is a long; it stays 0 when no value was set.
         */
        private long payDate;
        /**
         * The goods lines of the order; this stays null, not empty, when no list was set.
         */
        private List<DetailsBean> details;

        public String getDeliveryStatusDesc() {
            return deliveryStatusDesc;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }

        public String getCrmName() {
            return crmName;
        }

        public double getReceivedAmount() {
            return receivedAmount;
        }

        public String getPayStatusDesc() {
            return payStatusDesc;
        }

        public String getCouponName() {
            return couponName;
        }

        public double getShipPrice() {
            return shipPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayDate() {
            return payDate;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * A goods line stores qty and a unit price but no line total: 3 × 2.5 gives 7.5 for that
         * line.
         */
        public static class DetailsBean {
            private String mainPhoto;
            private String skuName;
            private int qty;
            private double price;

            public String getMainPhoto() {
                return mainPhoto;
            }

            public String getSkuName() {
                return skuName;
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
