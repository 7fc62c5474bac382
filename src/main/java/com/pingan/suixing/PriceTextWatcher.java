/*
 * Recomputes the dependent fuel field when the unit price is typed. The activity's editState, set
 * when cost or quantity last lost focus, picks the direction. In COST mode, quantity becomes cost
 * divided by price; in QUANTITY mode, cost becomes quantity times price; in NONE, nothing is
 * computed. Results are rounded to two decimals, and the watcher acts only while the price field
 * has focus.
 */
package com.pingan.suixing;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 单价输入监听器
 * 
 */
final class PriceTextWatcher implements TextWatcher
{
    PriceTextWatcher(NewOilRecordActivity newoilrecordactivity)
    {
        super();
        activity = newoilrecordactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if(!activity.priceInput.hasFocus()) return;
        DecimalFormat decimalformat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String s = activity.priceInput.getText().toString().trim();
        if(s.equals(""))
        {
            // 另外一个输入框的值作废，等待下次输入
            if(activity.editState == CalculationMode.COST)
            {
                // 更新油量输入框
                activity.oilMassInput.setText("");
            }else
            {
                activity.costInput.setText("");
            }
            s = "0";
        } else if(s.equals("."))
        {
            s = "0.";
        }
        // 单价为0.00，则什么也不做
        double priceValue = Double.valueOf(decimalformat.format(Double.valueOf(s))).doubleValue();
        if(priceValue != 0.0D)
        {
            // 另外一个输入框的值
            String another;
            double anotherValue;
            if(activity.editState == CalculationMode.COST)
            {
                // 计算油量
               another = activity.costInput.getText().toString().trim();
               if(!another.equals(""))
               {
                   anotherValue = Double.valueOf(another).doubleValue();
                   // Example: cost 50 and price 6.8 give 7.3529..., which is written as 7.35.
                   activity.oilMassInput.setText(String.valueOf(Double.valueOf(decimalformat.format((anotherValue) / priceValue))));
               }
            }else if(activity.editState == CalculationMode.QUANTITY)
            {
                // 油量输入
                // 计算金额
                another = activity.oilMassInput.getText().toString().trim();
                if(!another.equals(""))
                {
                    anotherValue = Double.valueOf(another).doubleValue();
                    // Example: quantity 20 and price 7.5 give 150.0, which is written as 150.0.
                    activity.costInput.setText(String.valueOf(Double.valueOf(decimalformat.format(anotherValue * priceValue))));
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
