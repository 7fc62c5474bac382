/*
 * Clears the city search box: empties and unfocuses the input, hides the clear button and
 * dismisses the soft keyboard through the button's window token.
 */
package com.pingan.suixing;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 重置输入框内容
 */
final class ClearSearchClickListener implements View.OnClickListener {

    final BreakRulesQueryCityActivity activity;

    ClearSearchClickListener(BreakRulesQueryCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting the text runs any text watchers on searchInput before the button and keyboard
        // are updated.
        activity.searchInput.setText("");
        activity.searchInput.clearFocus();
        activity.clearButton.setVisibility(View.GONE);
        InputMethodManager imm =
            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(activity.clearButton.getWindowToken(), 0);
        if (!TextUtils.isEmpty(activity.searchInput.getText().toString().trim())) {
            BreakRulesQueryCityActivity.showAllCities(activity);
        }
    }

}
