/*
 * Builds one AlertDialog with a date picker and a 24-hour time picker, both preset from the given
 * date or, when none is given, the current time. hideOrShow toggles that same dialog, so earlier
 * picks are still shown when it reopens. Confirm builds a Date from both pickers and passes it on;
 * cancel only closes the dialog.
 */
package com.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import org.obvaren.ihuihao.R;

/**
 * Picks a date and a time of day; the choice goes to the MyOnDateSetListener.
 */
public class DateTimeDialog {

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    /**
     * Built once in the constructor; every hideOrShow call works on this instance.
     */
    private final AlertDialog dialog;

    /**
     * @param initial  the date shown first, or null for now
     * @param listener told of the chosen date
     */
    public DateTimeDialog(Context context, Date initial, final MyOnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        if (initial != null) {
            calendar.setTime(initial);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.core_date_time_dialog, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.core_date_picker);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.core_time_picker);
        // Calendar months start at 0, as DatePicker expects, so the value is passed unchanged. No
        // change listener is needed, since the values are read on confirm.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.core_date_time_title)
                .setView(view)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar chosen = Calendar.getInstance();
                        // clear() resets every field, so the result has zero seconds and
                        // milliseconds rather than those of the moment of the click.
                        chosen.clear();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        // With a null listener, confirm only closes the dialog.
                        if (listener != null) {
                            listener.onDateSet(chosen.getTime());
                        }
                    }
                })
                .setNegativeButton(R.string.cancle, null)
                .create();
    }

    /** Shows the dialog, or closes it when it is showing. */
    public void hideOrShow() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }
}
