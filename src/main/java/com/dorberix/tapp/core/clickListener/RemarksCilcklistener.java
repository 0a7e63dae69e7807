package com.dorberix.tapp.core.clickListener;

/**
 * The method repeats the interface's spelling, Cilck included; implementations must match it.
 */
public interface RemarksCilcklistener {

    /**
     * Callback with a tapped remark label.
     */
    void RemarksCilcklistener(String remark);
}
