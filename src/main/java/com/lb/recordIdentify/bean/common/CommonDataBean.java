package com.lb.recordIdentify.bean.common;

/**
 * One row of a NormalListViewSelectDialog: the name shown, an id the listener switches on (a
 * recognition pid, a menu choice) and an optional value (a phone number, a playback speed).
 */
public class CommonDataBean {
    public String name;
    public int id;
    public String value;

    public CommonDataBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public CommonDataBean(String name, int id, String value) {
        this.name = name;
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * The playback speed held in value, e.g. "1.5"; 1 when there is none.
     */
    public float getSpeed() {
        return value == null ? 1f : Float.parseFloat(value);
    }
}
