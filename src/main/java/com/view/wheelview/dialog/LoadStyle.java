package com.view.wheelview.dialog;

/**
 * How many levels an address dialog offers: all three, province only (2), or province and city
 * (3).
 */
public enum LoadStyle {
    ALL(1), PROVINCE(2), CITY(3);

    private final int value;

    LoadStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
