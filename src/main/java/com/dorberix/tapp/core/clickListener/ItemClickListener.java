/*
 * Callback interface whose one method receives a province string.
 */
package com.dorberix.tapp.core.clickListener;

public interface ItemClickListener {

    void ItemClickListener(String province);
}
