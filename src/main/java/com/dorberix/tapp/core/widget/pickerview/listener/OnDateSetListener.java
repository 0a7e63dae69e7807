package com.dorberix.tapp.core.widget.pickerview.listener;

import com.dorberix.tapp.core.widget.pickerview.TimePickerDialog;

/**
 * Called with the picked time, in milliseconds, when the picker is confirmed.
 */
public interface OnDateSetListener {
    /**
     * millseconds marks midnight starting day 1 of the picked month, local time.
     */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
