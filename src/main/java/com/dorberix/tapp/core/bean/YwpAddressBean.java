package com.dorberix.tapp.core.bean;

/**
 * What the address pickers remember of a pick: AddressItemBean holds an item's id (i), name (n)
 * and its position in the list it was picked from.
 */
public class YwpAddressBean {

    public static class AddressItemBean {

        private String i;
        private String n;
        /**
         * Only valid for the list it was taken from; it goes stale if that list changes order or
         * size.
         */
        private int position;

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
