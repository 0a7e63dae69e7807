/*
 * Callback interface whose one method receives an id card string.
 */
package com.dorberix.tapp.core.clickListener;

public interface IDCardClickListener {

    void IDCardClickListener(String idcard);
}
