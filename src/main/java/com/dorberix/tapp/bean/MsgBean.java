/*
 * Read-only holder of the user's message list. Each message can be written to a Parcel and rebuilt
 * from it, so it can travel inside an Intent.
 */
package com.dorberix.tapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's messages; a message is Parcelable so it can be handed to MessageDetailActivity.
 */
public class MsgBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private String title;
        private String content;
        private long createtime;
        private int type;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreatetime() {
            return createtime;
        }

        public int getType() {
            return type;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: title, content,
         * createtime, type. Changing one order without the other mixes up the fields.
         */
        protected ListBean(Parcel in) {
            title = in.readString();
            content = in.readString();
            createtime = in.readLong();
            type = in.readInt();
        }

        /**
         * Flags are ignored, and null strings round-trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeLong(createtime);
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are carried.
            return 0;
        }

        /**
         * Used by the framework to rebuild messages, one at a time or as arrays, from a Parcel.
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
