/*
 * Mutable route-listing record that can pass between Android components as a Parcelable.
 * writeToParcel writes the twelve fields in a fixed sequence. The protected Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence and with the same types.
 */
package com.dorberix.tapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GrabLineBean implements Parcelable {
    private String title;
    private String cartinfo;
    private int count;
    private String scity;
    /**
     * scityid is an int, but ecityid and cartypeid are Strings, so each field needs its own
     * matching read and write call.
     */
    private int scityid;
    private String ecity;
    private String ecityid;
    private String carttype;
    private String cartypeid;
    private String cartlength;
    private int status;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCartinfo() {
        return cartinfo;
    }

    public void setCartinfo(String cartinfo) {
        this.cartinfo = cartinfo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getScity() {
        return scity;
    }

    public void setScity(String scity) {
        this.scity = scity;
    }

    public int getScityid() {
        return scityid;
    }

    public void setScityid(int scityid) {
        this.scityid = scityid;
    }

    public String getEcity() {
        return ecity;
    }

    public void setEcity(String ecity) {
        this.ecity = ecity;
    }

    public String getEcityid() {
        return ecityid;
    }

    public void setEcityid(String ecityid) {
        this.ecityid = ecityid;
    }

    public String getCarttype() {
        return carttype;
    }

    public void setCarttype(String carttype) {
        this.carttype = carttype;
    }

    public String getCartypeid() {
        return cartypeid;
    }

    public void setCartypeid(String cartypeid) {
        this.cartypeid = cartypeid;
    }

    public String getCartlength() {
        return cartlength;
    }

    public void setCartlength(String cartlength) {
        this.cartlength = cartlength;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Must mirror writeToParcel field by field: string, string, int, string, int, then five
     * strings, then two ints. Adding, removing or swapping a field on one side only misaligns
     * every value read after it.
     */
    protected GrabLineBean(Parcel in) {
        title = in.readString();
        cartinfo = in.readString();
        count = in.readInt();
        scity = in.readString();
        scityid = in.readInt();
        ecity = in.readString();
        ecityid = in.readString();
        carttype = in.readString();
        cartypeid = in.readString();
        cartlength = in.readString();
        status = in.readInt();
        id = in.readInt();
    }


    /**
     * Android looks up this static field to rebuild instances from a Parcel. newArray only
     * allocates, so every element starts as null.
     */
    public static final Creator<GrabLineBean> CREATOR = new Creator<GrabLineBean>() {
        @Override
        public GrabLineBean createFromParcel(Parcel in) {
            return new GrabLineBean(in);
        }

        @Override
        public GrabLineBean[] newArray(int size) {
            return new GrabLineBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Null strings go through writeString and come back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(cartinfo);
        dest.writeInt(count);
        dest.writeString(scity);
        dest.writeInt(scityid);
        dest.writeString(ecity);
        dest.writeString(ecityid);
        dest.writeString(carttype);
        dest.writeString(cartypeid);
        dest.writeString(cartlength);
        dest.writeInt(status);
        dest.writeInt(id);
    }
}
