package com.dorberix.tapp.bean;

/**
 * The "about us" texts: contact phone, WeChat account, web site, download address, name and copyright.
 */
public class AboutUsBean {

    /**
     * The class has only getters; nothing in it sets these fields, so they hold whatever fills
     * them from outside.
     */
    private String tel;
    private String weixin;
    private String www;
    private String download;
    private String name;
    private String copyright;

    public String getTel() {
        return tel;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWww() {
        return www;
    }

    public String getDownload() {
        return download;
    }

    public String getName() {
        return name;
    }

    public String getCopyright() {
        return copyright;
    }
}
