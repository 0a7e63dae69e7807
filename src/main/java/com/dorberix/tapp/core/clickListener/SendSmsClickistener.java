package com.dorberix.tapp.core.clickListener;

/**
 * msg is passed on as given; this interface sends nothing itself.
 */
public interface SendSmsClickistener {

    /**
     * Callback with a request for the code to be sent again.
     */
    void SendSmsClickistener(String msg);
}
