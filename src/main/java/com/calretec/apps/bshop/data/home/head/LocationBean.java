/*
 * Read-only list of shops, each with a String id and a name, unlike the int ids used by the goods
 * beans.
 */
package com.calretec.apps.bshop.data.home.head;

import java.util.List;

/**
 * The shops the user can switch to.
 */
public class LocationBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
