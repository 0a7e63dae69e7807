/*
 * Read-only pair of an oil station and the price there, with no setters. The price and the
 * station's coordinates stay as text, so any number parsing is left to whoever reads them.
 */
package com.dorberix.tapp.bean;

import java.util.List;

/**
 * An oil station with today's price there.
 */
public class OilSupplyBean {

    private String oilprice;
    private OilStationBean oilStation;

    public String getOilprice() {
        return oilprice;
    }

    public OilStationBean getOilStation() {
        return oilStation;
    }

    /**
     * The station itself: a name, an address, a main photo and a list of further picture
     * addresses, a mobile number and its location as text.
     */
    public static class OilStationBean {
        private String name;
        private String address;
        private String photourl;
        private List<String> pics;
        private String mobile;
        /**
         * Spelled as it stands; that spelling is the name to use when reading or mapping this
         * field.
         */
        private String longtitude;
        private String latitude;
        private String tjid;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhotourl() {
            return photourl;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getTjid() {
            return tjid;
        }
    }
}
