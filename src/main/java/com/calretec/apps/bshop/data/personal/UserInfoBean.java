/*
 * Nests two read-only strings under rows. There are no setters or initializers, so any value
 * missing from the parsed data stays null.
 */
package com.calretec.apps.bshop.data.personal;

/**
 * The signed-in user: avatar and name.
 */
public class UserInfoBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String logo;
        private String name;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
