/*
 * Models a two-level list of goods categories, each holding named child classes. The outer rows
 * and category names have getters only. Each child class holds mutable state in a single flag.
 * Children are Parcelable, so a child, including its flag, can be passed between screens and
 * rebuilt by CREATOR.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The goods categories and their classes (yd/skuApp/list/query).
 */
public class GoodsFilterBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String name;
        /**
         * childs has no initializer, so it stays null unless something fills it, and code that
         * iterates it needs a null check.
         */
        private List<ChildsBean> childs;

        public String getName() {
            return name;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }

        /**
         * A class of the category; select marks the chosen one on the device.
         */
        public static class ChildsBean implements Parcelable {

            private int id;
            private String name;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes only this object's flag; nothing here keeps a single class chosen across the
             * list, so clearing the others is up to the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public ChildsBean() {
            }

            /**
             * Reads id, then name, then select, in the same order writeToParcel writes them;
             * reordering either side would shift values into the wrong fields.
             */
            protected ChildsBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                select = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                // select travels as one byte, 1 for true and 0 for false, and the reading side
                // treats any non-zero byte as true.
                dest.writeByte((byte) (select ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChildsBean> CREATOR = new Creator<ChildsBean>() {
                @Override
                public ChildsBean createFromParcel(Parcel in) {
                    return new ChildsBean(in);
                }

                @Override
                public ChildsBean[] newArray(int size) {
                    return new ChildsBean[size];
                }
            };
        }
    }
}
