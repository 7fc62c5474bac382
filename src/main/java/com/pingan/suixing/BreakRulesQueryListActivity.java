/*
 * Lists the saved traffic-violation query records and lets the user delete them. Each time the
 * page resumes it reads a JSON string from the "suixing" SharedPreferences under "breakRulesBean"
 * and decodes it into GlobalVariables.breakRulesBean. When that bean holds a non-empty list, the
 * list is shown through a BreakRuleAdapter, with item clicks and a long-press delete menu.
 * Deleting edits the same global list, refreshes the list or switches to the empty view, and
 * writes the whole bean back as JSON. The add and call buttons open BreakRulesAddRecordActivity,
 * and the page reloads from storage when it resumes afterwards.
 */
package com.pingan.suixing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.suixing.adapter.BreakRuleAdapter;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.BreakRulesBean;
import com.pingan.suixing.bean.BreakRulesBean.BreakRuleBean;
import com.pingan.suixing.common.GlobalVariables;
import com.pingan.suixing.json.JsonHelper;

import java.util.List;

/**
 * 违章查询列表页面
 */
public class BreakRulesQueryListActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Looked up in onResume rather than initViews, so it is null until the first onResume has run.
     */
    private ListView                        listView    = null;                  // 违章查询记录列表
    private BreakRuleAdapter                adapter     = null;                  // 违章查询记录适配器
    /**
     * Holds the same list object as GlobalVariables.breakRulesBean.breakRulesList, not a copy, so
     * a removal from the global list followed by notifyDataSetChanged changes the rows on screen.
     */
    private List<BreakRuleBean>          breakRules  = null;                  // 违章查询记录数据

    /**
     * These IDs are constant instance fields, which lets the same values be passed to menu.add and
     * used as case labels in onContextItemSelected.
     */
    private final int   deleteMenuId    = Menu.FIRST;       // 删除选项ID
    /**
     * No case matches this ID, so choosing cancel reaches the default branch and nothing is
     * changed.
     */
    private final int   cancelMenuId    = Menu.FIRST + 1;   // 取消选项ID

    @Override
    protected final void initViews()
    {
        
    }
    
    @Override
    protected final void initData()
    {

        ((TextView) this.findViewById(R.id.title)).setText("违章查询");
    }
    
    @Override
    protected final void initListeners()
    {
        // The call button and the add button share one case in onClick and open the same page.
        this.findViewById(R.id.button_call).setOnClickListener(this);
        this.findViewById(R.id.title_return).setOnClickListener(this);
        this.findViewById(R.id.addOrUpdate).setOnClickListener(this);
    }
    
    @Override
    protected final int getLayoutId()
    {
        return R.layout.breakrules_query_list;
    }
    
    // ************************************公有方法***************************************************

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Falls through into the addOrUpdate case.
            case R.id.button_call:
            case R.id.addOrUpdate:  // 新增违章查询项目
                this.startActivity(new Intent(getApplicationContext(), BreakRulesAddRecordActivity.class));
                break;
            case R.id.title_return:  // 关闭当前页面
                this.finish();
                break;
            default:
                break;
        }
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case deleteMenuId:  // 删除条目号
                // The position is the row index in the adapter, which is built over the global
                // list, so it is also the index to remove there.
                AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                // 将选中的违章查询条目删除
                GlobalVariables.breakRulesBean.breakRulesList.remove(menuInfo.position);

                // 刷新列表视图
                if (GlobalVariables.breakRulesBean.breakRulesList.size() > 0)
                {
                    // The adapter already points at the shortened list, so it only needs to be
                    // told that the list changed.
                    adapter.notifyDataSetChanged();
                }
                else  // 没有违章查询数据
                {
                    // After the last record is removed, the list and the add button are hidden and
                    // the no-records message is shown; onResume shows the add button again only
                    // when data exists.
                    listView.setVisibility(View.GONE);
                    this.findViewById(R.id.no_rules_info).setVisibility(View.VISIBLE);
                    this.findViewById(R.id.addOrUpdate).setVisibility(View.GONE);
                }

                // 序列化数据
                SharedPreferences pref =
                        getSharedPreferences("suixing", Context.MODE_PRIVATE);
                // The bean is saved even when its list is now empty, so the next onResume finds an
                // empty list and shows the empty state.
                String data = JsonHelper.toJson(GlobalVariables.breakRulesBean);
                // commit writes synchronously, so the saved data is up to date before onResume
                // reads it again.
                pref.edit().putString("breakRulesBean", data).commit();
                break;
            default:
                break;
        }

        // Returns true for every item, cancel included, so the selection is always treated as
        // handled.
        return true;
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        // 设置标题
        menu.setHeaderTitle("确定要删除本条记录吗？");
        // The two items are added with their IDs; selecting either one is routed to
        // onContextItemSelected.
        menu.add(Menu.NONE, deleteMenuId, Menu.NONE, "确定");
        menu.add(Menu.NONE, cancelMenuId, Menu.NONE, "取消");
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();

        // Looked up on every resume; the view is the same one from the layout each time.
        this.listView = (ListView) this.findViewById(R.id.list);  // 违章查询记录列表

        boolean hasData = false;  // 判断是否有违章查询数据
        SharedPreferences preferences = getSharedPreferences("suixing",
                Context.MODE_PRIVATE);
        // A missing key yields the empty-string default and is handled the same as no data.
        String data = preferences.getString("breakRulesBean", "");  // 获取序列化的数据
        if (!TextUtils.isEmpty(data))  // 不为空
        {
            // Replaces the global bean on every resume, so only what was last saved to preferences
            // is kept.
            GlobalVariables.breakRulesBean = JsonHelper.fromJson(data, BreakRulesBean.class);

            // A null result from decoding, a null list or an empty list all leave hasData false.
            if (GlobalVariables.breakRulesBean != null)
            {
                if (GlobalVariables.breakRulesBean.breakRulesList != null &&
                        GlobalVariables.breakRulesBean.breakRulesList.size() > 0)
                {
                    breakRules = GlobalVariables.breakRulesBean.breakRulesList;
                    hasData = true;
                }
            }

        }

        if (hasData)  // 有数据
        {
            // 修改addOrUpdate为添加，显示按钮
            this.findViewById(R.id.addOrUpdate).setVisibility(View.VISIBLE);
            // With data present, the add/update button shows the add icon and the text "添加".
            this.findViewById(R.id.addOrUpdate_icon).setBackgroundResource(
                    R.drawable.btn_add);
            ((TextView) this.findViewById(R.id.addOrUpdate_text)).setText("添加");

            // A new adapter and a new item listener are created on every resume, and the list is
            // registered for the context menu again.
            listView.setVisibility(View.VISIBLE);
            this.findViewById(R.id.no_rules_info).setVisibility(View.GONE);

            // 刷新数据源
            adapter = new BreakRuleAdapter(getApplicationContext(), breakRules);

            // 刷新列表
            listView.setAdapter(adapter);

            // 添加点击监听器
            listView.setOnItemClickListener(new BreakRuleListItemClickListener(this));

            // 注册上下文菜单
            this.registerForContextMenu(listView);
        }
        else
        {
            // The empty branch does not change the add/update button, so it keeps its visibility
            // from the layout or from an earlier delete.
            listView.setVisibility(View.GONE);
            this.findViewById(R.id.no_rules_info).setVisibility(View.VISIBLE);
        }

    }
}
