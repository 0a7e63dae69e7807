package com.dorberix.tapp.bean;

/**
 * Reply to opening the insurance service: the page the insurance screen loads.
 */
public class OpenserviceBean {

    /**
     * The address the insurance screen loads.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
