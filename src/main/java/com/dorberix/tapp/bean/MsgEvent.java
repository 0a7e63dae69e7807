package com.dorberix.tapp.bean;

/**
 * An event on the bus between the bank screens: type 1 carries the picked bank, 2 and 4 close screens.
 */
public class MsgEvent {

    private int type;
    /**
     * Untyped: for type 1 it holds the picked bank, and the receiver must cast it.
     */
    private Object object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
