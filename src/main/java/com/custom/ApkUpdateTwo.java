/*
 * Builds a two-button update prompt from values stored in LSharePreference. The message falls back
 * to a string resource when "update_msg" is unset, and the "update now" button starts an ApkUpdate
 * download.
 */
package com.custom;

import android.content.Context;
import android.content.DialogInterface;

import com.common.LSharePreference;

import org.obvaren.ihuihao.R;

/**
 * Asks whether to update when the start answer named a newer version: shows its update message
 * ("update_msg") and, on yes, downloads "download_android" with ApkUpdate.
 */
public class ApkUpdateTwo {

    private final Context context;

    public ApkUpdateTwo(Context context) {
        this.context = context;
    }

    public void doNewVersionUpdate() {
        final LSharePreference preference = LSharePreference.getInstance(context);
        String message = preference.getString("update_msg");
        // An unset key reads as "" and never as null, so this equality test covers the missing
        // case.
        if (message.equals("")) {
            message = context.getString(R.string.core_update_title);
        }
        // "Now" is wired to the negative button and "later" to the positive one; CustomDialog
        // places them in its negative and positive views.
        new CustomDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(context.getString(R.string.core_update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The download link is read when the button is pressed, not when the
                        // prompt is built.
                        new ApkUpdate(context).download(preference.getString("download_android"));
                    }
                })
                .setPositiveButton(context.getString(R.string.core_update_later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing is stored here, so the prompt can appear again on the next call.
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
