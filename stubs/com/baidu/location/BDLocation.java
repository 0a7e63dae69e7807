// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), not served by any registry.
// Province, city and district come from Baidu's servers; the stand-in has none, so they stay null.
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Always null here; the SDK fills these when addresses are requested.
     */
    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}
