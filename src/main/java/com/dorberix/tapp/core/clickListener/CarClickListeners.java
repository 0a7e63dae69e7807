/*
 * Callback interface with the same five car string parameters as CarClickListener, under its own
 * type and method name.
 */
package com.dorberix.tapp.core.clickListener;

public interface CarClickListeners {

    void CarClickListeners(String carid,String carcolor,String cartype,String carnumber, String engineno);
}
