/*
 * Read-only holder whose rows is a single object, not a list, and carries only the shop name.
 */
package com.calretec.apps.bshop.data.home.head;

/**
 * The current shop.
 */
public class LocationNowBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
