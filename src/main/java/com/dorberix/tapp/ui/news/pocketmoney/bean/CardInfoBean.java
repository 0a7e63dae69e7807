/*
 * Describes bound cards: one overall bind flag plus a list of card entries. Each entry can be
 * written into an Android Parcel and rebuilt from one, so a single card can be passed between
 * components. The outer wrapper is not Parcelable, so only the entries travel this way.
 */
package com.dorberix.tapp.ui.news.pocketmoney.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 绑定卡实体
 */
public class CardInfoBean {

    private boolean bind;

    private List<CardInfoListBean> cardInfoList;

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public List<CardInfoListBean> getCardInfoList() {
        return cardInfoList;
    }

    public void setCardInfoList(List<CardInfoListBean> cardInfoList) {
        this.cardInfoList = cardInfoList;
    }

    public static class CardInfoListBean implements Parcelable {
        private String bankaccountno;

        private String bankname;
        private String imageurl;

        private String bindtime;
        /**
         * Each card keeps its own bind flag, separate from the flag on the outer bean.
         */
        private boolean bind;

        public String getBankaccountno() {
            return bankaccountno;
        }

        public void setBankaccountno(String bankaccountno) {
            this.bankaccountno = bankaccountno;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public boolean isBind() {
            return bind;
        }

        public void setBind(boolean bind) {
            this.bind = bind;
        }

        public String getBindtime() {
            return bindtime;
        }

        public void setBindtime(String bindtime) {
            this.bindtime = bindtime;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: account number, bank name,
         * bind flag, bind time, image URL. Adding or reordering a field means changing both
         * methods the same way, or every later field reads the wrong data. Because this
         * constructor is declared, Java gives the class no implicit no-argument constructor.
         */
        protected CardInfoListBean(Parcel in) {
            bankaccountno = in.readString();
            bankname = in.readString();
            // The flag travels as one byte, and any nonzero byte reads back as true.
            bind = in.readByte() != 0;
            bindtime = in.readString();
            imageurl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankaccountno);
            dest.writeString(bankname);
            // true is written as 1 and false as 0, matching the nonzero test in the constructor.
            dest.writeByte((byte) (bind ? 1 : 0));
            dest.writeString(bindtime);
            dest.writeString(imageurl);
        }

        @Override
        public int describeContents() {
            // Zero states that the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android uses this static CREATOR to rebuild entries from a Parcel, and newArray supplies
         * typed arrays of them.
         */
        public static final Creator<CardInfoListBean> CREATOR = new Creator<CardInfoListBean>() {
            @Override
            public CardInfoListBean createFromParcel(Parcel in) {
                return new CardInfoListBean(in);
            }

            @Override
            public CardInfoListBean[] newArray(int size) {
                return new CardInfoListBean[size];
            }
        };
    }
}
