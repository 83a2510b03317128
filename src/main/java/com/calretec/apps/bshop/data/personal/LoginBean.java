package com.calretec.apps.bshop.data.personal;

/**
 * A login's answer: the token and the employee's name.
 */
public class LoginBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String token;
        private String name;

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }
    }
}
