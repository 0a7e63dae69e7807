package com.dorberix.tapp.bean;

/**
 * The user's start-up info: name, avatar, and 1/0 flags for a new notice and a new version.
 */
public class ShipInfo {

    private String name;
    /**
     * Stays an int 1/0 as sent, so compare with 1 rather than treat it as a boolean.
     */
    private int isnewnotice;
    private int isnewversion;
    private String head;

    public String getName() {
        return name;
    }

    public int getIsnewnotice() {
        return isnewnotice;
    }

    public int getIsnewversion() {
        return isnewversion;
    }

    public String getHead() {
        return head;
    }
}
