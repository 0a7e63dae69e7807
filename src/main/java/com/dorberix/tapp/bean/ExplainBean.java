package com.dorberix.tapp.bean;

/**
 * The explanation page and the rules page of the earnings tab.
 */
public class ExplainBean {

    /**
     * Two separate pages: url is the explanation and ruleUrl the rules.
     */
    private String url;
    private String ruleUrl;

    public String getUrl() {
        return url;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }
}
