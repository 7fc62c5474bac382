/*
 * Normalises a fuel-record input when it loses focus. The text is rounded to two decimals and
 * written back, and a value that rounds to zero clears the field with a short toast. Committing a
 * cost or a quantity records that field in the activity's editState. PriceTextWatcher later reads
 * that mode to decide whether a price change recomputes quantity or cost.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 加油记录输入框失去焦点监听器
 * 
 */
final class OilRecordFocusListener implements View.OnFocusChangeListener
{
    OilRecordFocusListener(NewOilRecordActivity newoilrecordactivity)
    {
        super();
        activity = newoilrecordactivity;
    }

    /**
     * The view is cast to EditText, so this listener may only be set on EditText fields.
     */
    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        DecimalFormat decimalformat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String s = ((EditText)view).getText().toString().trim();
        if(!flag)
        {
            if(!s.equals(""))
            {
                // A lone "." counts as zero, as in the text watchers.
                if(s.equals("."))
                {
                    s = "0.";
                }
                // Example: "0.001" formats as ".00", which parses to 0.0 and is rejected. "12.3"
                // formats as "12.30" and is written back as "12.3".
                double d = Double.valueOf(decimalformat.format(Double.valueOf(s))).doubleValue();
                if(d == 0.0D)
                {
                    Toast.makeText(activity, "\u8F93\u5165\u4E0D\u80FD\u4E3A0", Toast.LENGTH_SHORT).show();
                    ((EditText)view).setText("");
                    // Nothing else runs for a zero value, so editState keeps its previous mode.
                    return;
                }
                switch(view.getId())
                {
                case 2131361912: 
                    activity.costInput.setText(String.valueOf(d));
                    if(!activity.costInput.getText().toString().trim().equals(""))
                    {
                        activity.editState = CalculationMode.COST;
                    }
                    return;

                case 2131361913:
                    activity.priceInput.setText(String.valueOf(d));
                    return;

                case 2131361914:
                    activity.oilMassInput.setText(String.valueOf(d));
                    if(!activity.oilMassInput.getText().toString().trim().equals(""))
                    {
                        activity.editState = CalculationMode.QUANTITY;
                    }
                    return;
                }
            }
        }
        return;
    }

    final NewOilRecordActivity activity;
}
