/*
 * Holds the list of suppliers as Parcelable rows carrying an id, a name, contact details, a
 * province-city-district address and a street line. There are no setters, so the fields change
 * only through the Parcel constructor or direct field access such as reflective JSON mapping.
 * writeToParcel sends all eight fields out in one fixed order.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The suppliers (yd/partnerApp/query).
 */
public class PartnerBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A supplier, handed back by PartnerActivity in the "result" extra.
     */
    public static class RowsBean implements Parcelable {

        /**
         * id is an int, so a row received without one carries 0.
         */
        private int id;
        private String name;
        private String contract;
        private String contractPhone;
        private String province;
        private String city;
        private String district;
        private String contractAddress;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContract() {
            return contract;
        }

        public String getContractPhone() {
            return contractPhone;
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

        public String getContractAddress() {
            return contractAddress;
        }

        public RowsBean() {
        }

        /**
         * Field order here mirrors writeToParcel: id first, then the seven strings from name to
         * contractAddress.
         */
        protected RowsBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            contract = in.readString();
            contractPhone = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            contractAddress = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any of these strings may be null; Parcel writes null strings and readString returns
            // them as null, so missing address parts survive the trip.
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(contract);
            dest.writeString(contractPhone);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(contractAddress);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android requires a public static final field named exactly CREATOR to rebuild rows from
         * a Parcel, for example from an Intent extra; newArray supports Parcelable arrays.
         */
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
