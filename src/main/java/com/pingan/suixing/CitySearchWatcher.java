/*
 * Filters the city list of BreakRulesQueryCityActivity as the user types in searchInput. On each
 * text change it rereads the keyword. An empty keyword restores the full list through
 * showAllCities. Any other keyword copies every city whose content contains it into a new list,
 * which becomes both filteredCities and the adapter's items. When cities are loaded, a search
 * leaves either cityListView or hintView visible, never both.
 */
package com.pingan.suixing;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pingan.suixing.bean.BreakRuleCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索监听器
 *
 */
final class CitySearchWatcher implements TextWatcher
{
    /**
     * 违章查询城市页面实例
     */
    final BreakRulesQueryCityActivity activity;
    
    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            违章查询城市页面实例
     */
    CitySearchWatcher(final BreakRulesQueryCityActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void afterTextChanged(final Editable s)
    {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
    {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        // 获取关键字
        String keyword = activity.searchInput.getText().toString().trim();
        // 当前模糊查询的最终结果
        List<BreakRuleCityBean> filteredList = new ArrayList<BreakRuleCityBean>();
        // The text is read from the view rather than from s, and is trimmed, so spaces alone count
        // as empty and show all cities. A non-empty keyword with no loaded cities matches neither
        // branch and leaves the screen unchanged.
        if (keyword == null || keyword.equals(""))
        {
            if (keyword.equals(""))
            {
                // 关键字为空时，显示全部城市
                BreakRulesQueryCityActivity.showAllCities(activity);
            }
        }
        else if (activity.allCities != null && activity.allCities.size() > 0)
        {
            // 遍历全部的城市，逐个进行匹配
            for (BreakRuleCityBean entity : activity.allCities)
            {
                // Matching is a plain case-sensitive substring test: the keyword "州" keeps "广州"
                // and "杭州" but drops "北京".
                int index = entity.getContent().indexOf(keyword);
                if (index != -1)
                {
                    filteredList.add(entity);
                }
            }
            if (filteredList.size() > 0)
            {
                // 隐藏没有结果的提示信息
                activity.hintView.setVisibility(View.GONE);
                // 显示列表区域
                activity.cityListView.setVisibility(View.VISIBLE);
                // 将搜索结果的列表设置到适配器中
                activity.filteredCities = filteredList;
                activity.cityAdapter.setItems(activity.filteredCities);
                activity.cityAdapter.setTitleHidden(true);
                // Search results are shown flat: section titles are hidden and the list's header
                // view is cleared before the adapter is told to redraw.
                activity.cityListView.setHeaderView(null);
                activity.cityAdapter.notifyDataSetChanged();
            }
            else
            {
                // 隐藏列表区域
                activity.cityListView.setVisibility(View.GONE);
                // 显示没有结果的提示信息
                activity.hintView.setVisibility(View.VISIBLE);
            }
        }
    }

}
