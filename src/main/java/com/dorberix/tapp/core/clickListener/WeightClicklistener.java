package com.dorberix.tapp.core.clickListener;

/**
 * Both arrive as text; parse them before comparing as numbers.
 */
public interface WeightClicklistener {

    /**
     * Callback with the entered weight range, low value first; high is empty for a single value.
     */
    void WeightClicklistener(String low, String high);
}
