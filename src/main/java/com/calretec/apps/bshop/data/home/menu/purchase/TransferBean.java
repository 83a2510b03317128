/*
 * Keeps the warehouse list under rows and lets a single warehouse travel between activities as a
 * Parcelable. Each RowsBean writes its nine fields into a Parcel one after another, and CREATOR
 * rebuilds it by reading them back in the same order.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The receiving warehouses (yd/transferApp/ware).
 */
public class TransferBean {

    /**
     * This field has no initializer, so it is null until filled, and getRows returns this same
     * list reference.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A warehouse, handed back by TransferActivity in the "result" extra.
     */
    public static class RowsBean implements Parcelable {

        private int id;
        private String name;
        private String code;
        private String person;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getPerson() {
            return person;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public RowsBean() {
        }

        /**
         * Reads one int and then eight strings, in exactly the order writeToParcel writes them. If
         * a field is added to or moved in only one of the two methods, every later value shifts
         * into the wrong field.
         */
        protected RowsBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            code = in.readString();
            person = in.readString();
            phone = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            address = in.readString();
        }

        /**
         * Null strings survive the round trip, because Parcel.writeString accepts null and
         * readString returns it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(code);
            dest.writeString(person);
            dest.writeString(phone);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(address);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no special content flags.
            return 0;
        }

        /**
         * Android requires this field under exactly this name and reads it when unparcelling, for
         * example in getParcelableExtra.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                // Returns an array of the given size with every slot null; it is used when
                // unparcelling typed arrays.
                return new RowsBean[size];
            }
        };
    }
}
