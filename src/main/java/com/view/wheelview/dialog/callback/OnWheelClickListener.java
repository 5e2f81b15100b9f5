package com.view.wheelview.dialog.callback;

import com.view.wheelview.dialog.entity.Address;

/**
 * The buttons of an address dialog: OK with the chosen region, or cancel.
 */
public interface OnWheelClickListener {

    void onOkClick(Address address);

    void onCancelClick();
}
