/*
 * Lists saved policy records and keeps them in the "policy_info" string of the "suixing"
 * preferences as {"policy_records":[...]}. refreshPolicyList reads that list; when it is empty, it
 * tries a record read through SharedFileReader and saves that record back to preferences.
 * removeRecord deletes one entry and rewrites the whole list, and once none remain it removes the
 * data folder on external storage. Both add buttons open PolicyAddRecordActivity for a result, and
 * the list is reloaded when that result carries policy_info_changed.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.PolicyRecordInSharedFile;
import com.pingan.suixing.bean.PolicyRecordInSharedFile.CertificateList;
import com.pingan.suixing.bean.PolicyRecordList;
import com.pingan.suixing.bean.PolicyRecordList.PolicyRecordBean;
import com.pingan.suixing.common.FileUtils;
import com.pingan.suixing.json.JsonHelper;
import com.shared.storage.file.SharedFileReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PolicyQueryActivity extends BaseActivity implements android.view.View.OnClickListener {

    List<PolicyRecordList.PolicyRecordBean> policyRecords;

    PolicyQueryAdapter adapter;

    /**
     * Folder under external storage whose path ends in "/Android/Data/.paData"; it is removed once
     * the last record is deleted.
     */
    public static final String dataDir = Environment.getExternalStorageDirectory() + "/Android/Data/" + ".paData";

    // 删除指定位置的保单记录并保存到SP，全部删除后清理外部存储中的数据目录
    static void removeRecord(PolicyQueryActivity activity, int position) {
        // position must be a valid index into policyRecords. The full remaining list is then
        // serialized in the same wrapper shape that refreshPolicyList parses, and commit writes it
        // synchronously.
        activity.policyRecords.remove(position);
        activity.adapter.notifyDataSetChanged();
        SharedPreferences sp = activity.getSharedPreferences("suixing", MODE_PRIVATE);
        StringBuilder sb = new StringBuilder();
        sb.append("{\"policy_records\":")
                .append(JsonHelper.toJson(activity.policyRecords))
                .append("}");
        sp.edit().putString("policy_info", sb.toString()).commit();
        // The folder is deleted only when the list has just become empty and external storage is
        // mounted.
        if ( activity.policyRecords.size() == 0 && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ) {
            FileUtils.deleteFolder(dataDir);
        }
    }

    final void refreshPolicyList() {
        SharedPreferences preference = getSharedPreferences("suixing", MODE_PRIVATE);
        List<PolicyRecordBean> tmpPolicyRecords = JsonHelper.fromJson(preference.getString("policy_info", "{\"policy_records\":[]}"), PolicyRecordList.class).mPolicyBeans;
        // SP 中没有保单时，尝试从共享文件获取保单列表
        tmpPolicyRecords = tmpPolicyRecords.size() == 0 ? loadRecordsFromStorage() : tmpPolicyRecords;
        // The field is replaced rather than mutated, and the adapter is notified after the swap.
        // The screen then shows either the list section or the empty-state view, chosen by size.
        policyRecords = tmpPolicyRecords;
        adapter.notifyDataSetChanged();
        if ( policyRecords.size() > 0 ) {
            findViewById(R.id.policy_exist).setVisibility(View.VISIBLE);
            findViewById(R.id.no_policy_exist).setVisibility(View.GONE);
        } else {
            findViewById(R.id.policy_exist).setVisibility(View.GONE);
            findViewById(R.id.no_policy_exist).setVisibility(View.VISIBLE);
        }
    }

    private List<PolicyRecordBean> loadRecordsFromStorage() {
        String encString = null;
        String pid_current = null;
        String pid_previous = null;

        try {
            // A read failure is printed and leaves encString null, which yields the empty list.
            encString = SharedFileReader.readContent();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Immutable empty list, returned when no usable record is found.
        List<PolicyRecordBean> beans = Collections.emptyList();

        if ( encString != null ) {
            PolicyRecordInSharedFile record = JsonHelper.fromJson(encString, PolicyRecordInSharedFile.class);
            for ( CertificateList certificate : record.certificate_list ) {
                // A record needs a non-empty policy_id. The first certificate of type "1" then
                // supplies certificate_no, and one bean is built from that number and the
                // policy_id, in that order. The bean is saved to preferences in the wrapper shape
                // and the loop stops; for example, certificates of types "2" then "1" give a bean
                // from the second.
                if ( record.policy_id != null && !record.policy_id.equals("") ) {
                    // 获取 pid
                    if ( certificate.certificate_type.equals("1") ) {
                        pid_current = certificate.certificate_no;
                        pid_previous = record.policy_id;
                        if ( pid_previous != null && !pid_previous.equals("") ) {
                            beans = new ArrayList<PolicyRecordBean>();
                            PolicyRecordBean bean = new PolicyRecordBean(pid_current, pid_previous);
                            beans.add(bean);

                            // 将加载的数据保存到SP
                            SharedPreferences sp = getSharedPreferences("suixing", MODE_PRIVATE);
                            StringBuilder sb = new StringBuilder();
                            sb.append("{\"policy_records\":")
                                    .append(JsonHelper.toJson(beans))
                                    .append("}");
                            sp.edit().putString("policy_info",sb.toString()).commit();
                            break;
                        }
                    }
                }
            }
        }

        return beans;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        ((TextView)findViewById(R.id.title_text)).setText("保单查询");
        // Starts with an empty list so the adapter has data before refreshPolicyList runs.
        // refreshPolicyList notifies the adapter, so the adapter must exist first.
        policyRecords = new ArrayList<PolicyRecordBean>();
        adapter = new PolicyQueryAdapter(this, this);
        ListView policyRecordsList = (ListView)findViewById(R.id.policy_records);
        policyRecordsList.setAdapter(adapter);
        policyRecordsList.setOnItemClickListener(new PolicyQueryItemClickListener(this));
        policyRecordsList.setOnItemLongClickListener(new PolicyQueryItemLongClickListener(this));
        refreshPolicyList();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.new_record).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_query;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the result extras set policy_info_changed; a missing key reads as
        // false.
        Bundle extras = data.getExtras();
        if ( extras.getBoolean("policy_info_changed") ) {
            refreshPolicyList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 跳转到“添加保单”页面
            case R.id.add:
            // Both buttons open the add screen with request code 1.
            case R.id.new_record:
                startActivityForResult(new Intent(this,PolicyAddRecordActivity.class),1);
                break;
            case R.id.back:
                // Falls through into default, which only breaks.
                finish();
            default:
                break;
        }
    }
}
