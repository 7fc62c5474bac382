/*
 * Formats the date picked in a date dialog as yyyy-MM-dd and writes it into the activity's
 * start-date field. The picked fields are set on a Calendar so that SimpleDateFormat can render
 * them.
 */
package com.pingan.suixing;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class CustomizedStartDateListener implements DatePickerDialog.OnDateSetListener {
    final CustomizedDateActivity activity;

    CustomizedStartDateListener(CustomizedDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // 拼装日期字符形式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based, like Calendar.MONTH, so 0 is stored as given and printed as
        // 01; the pattern drops the time of day that getInstance carries.
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String showText = dateFormat.format(calendar.getTime());

        activity.startDateText.setText(showText);
    }
}
