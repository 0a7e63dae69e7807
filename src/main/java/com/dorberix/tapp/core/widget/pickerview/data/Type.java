package com.dorberix.tapp.core.widget.pickerview.data;

/**
 * Which wheels TimePickerDialog shows.
 */
public enum Type {
    /**
     * Year and month wheels, the only layout TimePickerDialog builds.
     */
    YEAR_MONTH
}
