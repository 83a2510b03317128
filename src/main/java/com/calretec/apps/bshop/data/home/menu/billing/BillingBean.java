/*
 * Read-only page of orders with the total of all matching orders.
 */
package com.calretec.apps.bshop.data.home.menu.billing;

import java.util.List;

/**
 * One page of orders: the rows and the total of all matching orders.
 */
public class BillingBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Each row holds an int id, the customer's crmName and mobile, crmHeadPic as a String
     * reference, the payment status as ready text and a double totalPrice. Unset fields keep Java
     * defaults: null strings, a 0 id and a price of 0.0.
     */
    public static class RowsBean {
        private int id;
        private String crmHeadPic;
        private String crmName;
        private String mobile;
        private String payStatusDesc;
        private double totalPrice;

        public int getId() {
            return id;
        }

        public String getCrmHeadPic() {
            return crmHeadPic;
        }

        public String getCrmName() {
            return crmName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPayStatusDesc() {
            return payStatusDesc;
        }

        public double getTotalPrice() {
            return totalPrice;
        }
    }
}
