package com.dorberix.tapp.toolutils.map;

/**
 * A point to mark on the map, with the address shown when its marker is tapped.
 */
public class MarkBean {

    private double latitude;
    private double longtitude;
    private String address;

    public MarkBean(double latitude, double longtitude, String address) {
        this.latitude = latitude;
        this.longtitude = longtitude;
        // May be empty, as in the marker setBDLocationGeoCode places.
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public String getAddress() {
        return address;
    }
}
