/*
 * Holds a list of pay-type rows, and each row can cross between Android components as a Parcelable
 * that carries only its name. The outer class exposes the list through a getter only, and CREATOR
 * rebuilds a row from a Parcel.
 */
package com.calretec.apps.bshop.data.home.menu.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The pay types of a purchase order (yd/poApp/payType).
 */
public class PayTypeBean {

    /**
     * rows has no initializer or setter here, and getRows returns it as it is, so callers see null
     * when nothing has filled it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A pay type, handed back by PayTypeActivity in the "result" extra.
     */
    public static class RowsBean implements Parcelable {

        private String name;

        public String getName() {
            return name;
        }

        public RowsBean() {
        }

        /**
         * Reads fields in the same order that writeToParcel writes them; with one string, that is
         * just name.
         */
        protected RowsBean(Parcel in) {
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
