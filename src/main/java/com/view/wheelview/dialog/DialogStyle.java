package com.view.wheelview.dialog;

/**
 * Look of a wheel dialog, as the caller asks for it.
 */
public enum DialogStyle {
    NORMAL, STANDARD
}
