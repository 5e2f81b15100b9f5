package com.view.wheelview.dialog;

import android.content.Context;

import com.view.wheelview.dialog.callback.OnWheelClickListener;

/**
 * 地址选择：the three-level address dialog (AddressDialog) under the name the screens open it by.
 * Both dialog styles get AddressDialog's bottom sheet.
 */
public class MyWheelDialog extends AddressDialog {

    public MyWheelDialog(Context context, DialogStyle dialogStyle, LoadStyle loadStyle, OnWheelClickListener listener) {
        super(context, loadStyle, listener);
    }
}
