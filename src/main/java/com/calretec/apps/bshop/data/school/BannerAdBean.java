/*
 * Holds a list under rows, and each entry carries one posters string. Both the list and the
 * strings stay null when the data lacks them.
 */
package com.calretec.apps.bshop.data.school;

import java.util.List;

/**
 * The articles shown in the school banner.
 */
public class BannerAdBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String posters;

        public String getPosters() {
            return posters;
        }
    }
}
