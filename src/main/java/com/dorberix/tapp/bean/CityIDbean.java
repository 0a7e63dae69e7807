package com.dorberix.tapp.bean;

/**
 * A city's id as the server knows it, with its name.
 */
public class CityIDbean {

    /**
     * The id is text; keep it as a String when sending it back.
     */
    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
