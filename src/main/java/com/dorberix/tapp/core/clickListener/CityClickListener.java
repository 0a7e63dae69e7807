/*
 * Callback interface whose one method receives an integer city id.
 */
package com.dorberix.tapp.core.clickListener;

public interface CityClickListener {

    void CityClickListener(int cityid);
}
