/*
 * Formats the date picked in a date dialog as yyyy-MM-dd and writes it into the activity's
 * end-date field. The picked fields are set on a Calendar so that SimpleDateFormat can render
 * them.
 */
package com.pingan.suixing;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class CustomizedEndDateListener implements DatePickerDialog.OnDateSetListener {

    final CustomizedDateActivity activity;

    CustomizedEndDateListener(CustomizedDateActivity activity) {
        this.activity = activity;
    }

    // 日期设置成功回调函数
    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based, like Calendar.MONTH, so 0 is stored as given and printed as
        // 01; the pattern drops the time of day that getInstance carries.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // 拼装时间
        String showText = dateFormat.format(calendar.getTime());
        activity.endDateText.setText(showText);
    }
}
