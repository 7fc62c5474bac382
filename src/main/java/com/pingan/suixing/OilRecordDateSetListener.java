/*
 * Writes the date picked in the dialog into the shared calendar and shows it in the date field
 * through the given formatter. Then it asks the activity to refresh the last mileage.
 */
package com.pingan.suixing;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 加油记录日期选择监听器
 * 
 */
final class OilRecordDateSetListener implements DatePickerDialog.OnDateSetListener
{
    OilRecordDateSetListener(NewOilRecordActivity activity, Calendar calendar, SimpleDateFormat format)
    {
        super();
        this.activity = activity;
        this.calendar = calendar;
        this.format = format;
        return;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The picker delivers the
        // month zero-based, which matches Calendar's own numbering.
        calendar.set(1, i);
        calendar.set(2, j);
        calendar.set(5, k);
        activity.dateText.setText(format.format(calendar.getTime()));
        activity.refreshLastMileage();
        return;
    }

    final NewOilRecordActivity activity;
    private final Calendar calendar;
    private final SimpleDateFormat format;
}
