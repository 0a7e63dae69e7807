/*
 * Callback interface whose one method receives a car's id, color, type, number and engine number
 * as strings.
 */
package com.dorberix.tapp.core.clickListener;

public interface CarClickListener {

    void CarClickListener(String carid,String carcolor,String cartype,String carnumber, String engineno);
}
