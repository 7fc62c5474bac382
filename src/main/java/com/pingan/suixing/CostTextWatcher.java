/*
 * Recomputes the fuel quantity when the user types a cost. It divides the cost by the entered unit
 * price and rounds the result to two decimals. It does nothing unless the cost field itself has
 * focus.
 */
package com.pingan.suixing;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额输入监听器
 * 
 */
final class CostTextWatcher implements TextWatcher
{
    CostTextWatcher(NewOilRecordActivity newoilrecordactivity)
    {
        super();
        activity = newoilrecordactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Text written into the cost field by another watcher arrives while this field is
        // unfocused, so this guard keeps such writes from triggering a recalculation here.
        if(!activity.costInput.hasFocus()) return;
        DecimalFormat decimalformat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String s = activity.costInput.getText().toString().trim();
        if(s.equals(""))
        {
            // 金额为空时，清空油量
            if(!activity.priceInput.getText().toString().trim().equals(""))
                activity.oilMassInput.setText("");
        }else {
            if(s.equals("."))
            {
                // Double.valueOf rejects a lone ".", so it is read as zero.
                s = "0.";
            }
            double cost = Double.valueOf(decimalformat.format(Double.valueOf(s))).doubleValue();
            // 金额不为空
            // 另一个输入框的数据
            String anotherValue = activity.priceInput.getText().toString();
            if(!anotherValue.trim().equals("") && !anotherValue.trim().equals("."))
            {
                double price = Double.valueOf(anotherValue).doubleValue();
                // 两个都不为空的情况下才计算
                if(price != 0.0D)
                {
                    // Example: cost 100 and price 7.5 give 13.333..., which is formatted as
                    // "13.33" and written back as 13.33.
                    activity.oilMassInput.setText(String.valueOf(Double.valueOf(decimalformat.format(cost / price))));
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final NewOilRecordActivity activity;
}
