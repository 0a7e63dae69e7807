package com.dorberix.tapp.core.utils;

public interface TypeClickListener {

    /**
     * Callback passing a type code together with its display name.
     */
    void TypeClickListener(String type,String typename );
}
