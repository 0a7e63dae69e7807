/*
 * Holds one price, kept as a string, with a getter only.
 */
package com.dorberix.tapp.bean;

public class OilPrice {

    String price;

    public String getPrice() {
        return price;
    }
}
