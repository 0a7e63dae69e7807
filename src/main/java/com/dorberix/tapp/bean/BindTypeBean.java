package com.dorberix.tapp.bean;

/**
 * A yes/no state of the owner binding; sign "1" means yes.
 */
public class BindTypeBean {

    /**
     * A String, so compare it with "1" as text, not as a number.
     */
    private String sign;

    public String getSign() {
        return sign;
    }
}
