package com.dorberix.tapp.core.widget.profit;

/**
 * A row of the profit list: a name and the month it was checked for.
 */
public class ProfitBean {

    private String name;
    /**
     * Kept as the text it was given; nothing here parses it.
     */
    private String checkedTime;

    public void setName(String name) {
        this.name = name;
    }

    public void setCheckedTime(String checkedTime) {
        this.checkedTime = checkedTime;
    }
}
