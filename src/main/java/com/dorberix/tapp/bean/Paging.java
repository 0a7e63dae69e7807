package com.dorberix.tapp.bean;

/**
 * Paging figures of the oil service's lists; totalcount is the number of rows on the server.
 */
public class Paging {

    /**
     * Counts rows on the server, not the rows received so far.
     */
    int totalcount;

    public int getTotalcount() {
        return totalcount;
    }
}
