/*
 * Callback interface whose one method receives a type and its type name.
 */
package com.dorberix.tapp.core.clickListener;

public interface TypeClickListener {

    void TypeClickListener(String type,String typename );
}
