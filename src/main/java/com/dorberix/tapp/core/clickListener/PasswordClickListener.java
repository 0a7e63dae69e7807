package com.dorberix.tapp.core.clickListener;

/**
 * The password arrives as plain text; keep it out of logs.
 */
public interface PasswordClickListener {

    /**
     * Callback with the six-digit password typed in.
     */
    void PasswordClickListener(String password);
}
