/*
 * A page of station rows built on Paging. Each Item carries an address, coordinates as strings,
 * and owner and agent contact fields. Its distance is the only value that code outside the class
 * can change, through setDistance.
 */
package com.dorberix.tapp.bean;

import java.io.Serializable;
import java.util.List;

public class OilSkid extends Paging {


    /**
     * Reachable both directly, as a public field, and through getRows, which returns the same list
     * reference.
     */
    public List<Item> rows;

    public List<Item> getRows() {
        return rows;
    }

    /**
     * Serializable, so a single Item can be put whole into an Intent or Bundle.
     */
    public static class Item implements Serializable {

        String address;
        /**
         * Latitude and longtitude are strings, so any distance math has to parse them first.
         */
        String latitude;
        String cardId;
        String memberId;
        String createdDate;
        String mobile;
        String ownerId;
        String photourl;
        String longtitude;
        String skidName;
        String agentId;
        String agentName;
        String agentPhone;
        //距离自己的距离
        int distance = Integer.MAX_VALUE;

        public String getAddress() {
            return address;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getPhotourl() {
            return photourl;
        }

        public String getSkidName() {
            return skidName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public int getDistance() {
            return distance;
        }
    }

}
