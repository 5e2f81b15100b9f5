/*
 * The host answers the two buttons of a DialogTool dialog.
 */
package com.telbelix.view;

/**
 * DialogTool 按钮回调.
 */
public interface IDialogTool {

    void onDialogOkClick();

    void onDialogCancelClick();
}
