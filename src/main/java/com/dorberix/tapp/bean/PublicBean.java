package com.dorberix.tapp.bean;

/**
 * An event on the bus for the pocket-money screen: type "1" reloads the balance, "2" the card state.
 */
public class PublicBean {

    /**
     * Text, so compare it with equals("1") or equals("2"), not ==.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
