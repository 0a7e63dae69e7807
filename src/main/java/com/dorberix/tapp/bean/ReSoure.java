/*
 * Read-only page of frequent goods sources, with its paging fields from PageBean. Only each row
 * can be parcelled, not the page, so a single row is what can be put in an Intent and handed to
 * another screen.
 */
package com.dorberix.tapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the frequent goods sources (常用货源); a row is Parcelable so it can be handed to the
 * publish form to fill it in.
 */
public class ReSoure extends PageBean<ReSoure.ListBean> {

    /**
     * One saved source. Each value except infoclass, isoften and isunvisible is kept as text, and
     * those three ints default to 0 when absent.
     */
    public static class ListBean implements Parcelable {
        private String id;
        private String scity;
        /**
         * The id counterparts of scity and ecity, passed along with the names when the row fills
         * the form.
         */
        private String scityids;
        private String ecity;
        private String ecityids;
        private String cartype;
        /**
         * Id of the vehicle type named in cartype.
         */
        private String cartypeid;
        private String gname;
        private int infoclass;
        private String carlen;
        /**
         * Weight and volume as "weight,volume", with their units in gwunit as "unit,unit".
         */
        private String gweight;
        private String gwunit;
        private String memo;
        private String phone;
        private String price;
        /**
         * These two are ints, not booleans; they travel through the Parcel with readInt and
         * writeInt.
         */
        private int isoften;
        private int isunvisible;
        private String carcount;
        private String paytype;
        private String unloadtype;

        public String getId() {
            return id;
        }

        public String getScity() {
            return scity;
        }

        public String getScityids() {
            return scityids;
        }

        public String getEcity() {
            return ecity;
        }

        public String getEcityids() {
            return ecityids;
        }

        public String getCartype() {
            return cartype;
        }

        public String getCartypeid() {
            return cartypeid;
        }

        public String getGname() {
            return gname;
        }

        public int getInfoclass() {
            return infoclass;
        }

        public String getCarlen() {
            return carlen;
        }

        public String getGweight() {
            return gweight;
        }

        public String getGwunit() {
            return gwunit;
        }

        public String getMemo() {
            return memo;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrice() {
            return price;
        }

        public int getIsoften() {
            return isoften;
        }

        public int getIsunvisible() {
            return isunvisible;
        }

        public String getCarcount() {
            return carcount;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getUnloadtype() {
            return unloadtype;
        }

        /**
         * Reads all twenty fields in the same order writeToParcel writes them. Adding a field
         * means adding it at the same place in both methods, or every later field reads the wrong
         * value.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            scity = in.readString();
            scityids = in.readString();
            ecity = in.readString();
            ecityids = in.readString();
            cartype = in.readString();
            cartypeid = in.readString();
            gname = in.readString();
            // The three int fields sit between strings at these positions, so a reader that skips
            // one shifts all the rest.
            infoclass = in.readInt();
            carlen = in.readString();
            gweight = in.readString();
            gwunit = in.readString();
            memo = in.readString();
            phone = in.readString();
            price = in.readString();
            isoften = in.readInt();
            isunvisible = in.readInt();
            carcount = in.readString();
            paytype = in.readString();
            unloadtype = in.readString();
        }

        /**
         * Flags are ignored, and null strings round-trip as null, so an unset field stays unset on
         * the other side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(scity);
            dest.writeString(scityids);
            dest.writeString(ecity);
            dest.writeString(ecityids);
            dest.writeString(cartype);
            dest.writeString(cartypeid);
            dest.writeString(gname);
            dest.writeInt(infoclass);
            dest.writeString(carlen);
            dest.writeString(gweight);
            dest.writeString(gwunit);
            dest.writeString(memo);
            dest.writeString(phone);
            dest.writeString(price);
            dest.writeInt(isoften);
            dest.writeInt(isunvisible);
            dest.writeString(carcount);
            dest.writeString(paytype);
            dest.writeString(unloadtype);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are carried.
            return 0;
        }

        /**
         * Used by the framework to rebuild rows from a Parcel, one at a time through the
         * constructor or as arrays.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
