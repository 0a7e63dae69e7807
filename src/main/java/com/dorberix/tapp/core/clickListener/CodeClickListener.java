package com.dorberix.tapp.core.clickListener;

/**
 * The method shares the interface's name, so implementations must match that spelling.
 */
public interface CodeClickListener {

    /**
     * Callback with the code typed in.
     */
    void CodeClickListener(String code);
}
