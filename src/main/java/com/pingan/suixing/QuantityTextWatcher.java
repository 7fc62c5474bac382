/*
 * Recomputes the cost when the fuel quantity is typed, as quantity times unit price rounded to two
 * decimals, and only while the quantity field has focus. An empty quantity clears the cost when a
 * price is present. A zero quantity, or a missing, lone-dot or zero price, leaves the cost as it
 * is.
 */
package com.pingan.suixing;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 油量输入监听器
 * 
 */
final class QuantityTextWatcher implements TextWatcher
{
    QuantityTextWatcher(NewOilRecordActivity newoilrecordactivity)
    {
        super();
        activity = newoilrecordactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if(!activity.oilMassInput.hasFocus()) return;
        
        DecimalFormat decimalformat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String mass;
        double massValue, priceValue;
        mass = activity.oilMassInput.getText().toString().trim();
        
        if(mass.equals(""))
        {
            // The empty text is read as 0, so the calculation below is skipped after the cost is
            // cleared.
            mass = "0";
            // 油量为空时，清空金额
            if(!activity.priceInput.getText().toString().trim().equals(""))
            {
                activity.costInput.setText("");
            }
        } else if(mass.equals("."))
        {
            mass = "0.";
        }
        massValue = Double.valueOf(decimalformat.format(Double.valueOf(mass))).doubleValue();
        if(massValue != 0.0D)
        {
            // 两个都不为空，才计算
            String priceText = activity.priceInput.getText().toString().trim();
            if(!priceText.equals("") && !priceText.equals("."))
            {
                priceValue = Double.valueOf(priceText).doubleValue();
                // Example: quantity 12.5 and price 7.2 give 90.0, which is written back as 90.0.
                if(priceValue != 0.0D)
                    activity.costInput.setText(String.valueOf(Double.valueOf(decimalformat.format(massValue * priceValue))));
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
