/*
 * Lists traffic violations in one of two modes chosen by the activityType intent extra. In mode 1,
 * it re-sends the query for a saved record picked by index from the shared GlobalVariables list
 * and fills the list from the reply. In mode 2, it shows the records the add screen already parsed
 * into the shared holder. Both paths end in refreshList, which builds the adapter only from
 * GlobalVariables.breakRuleRecordsBean. The header's right button opens the add screen.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.codec.StringEncoder;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.common.view.TwoButtonDialog;
import com.pingan.suixing.adapter.BreakRuleRecordsAdapter;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.BreakRuleRecordsBean;
import com.pingan.suixing.bean.BreakRulesBean;
import com.pingan.suixing.common.CommonTool;
import com.pingan.suixing.common.GlobalVariables;
import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.json.JsonHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BreakRulesInfoListActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
	private ListView ruleListView = null;
	private BreakRuleRecordsAdapter ruleAdapter = null;
	private int activityType = 0; //1为按记录序号重新查询，2为显示已查询到的记录
	private BreakRulesBean.BreakRuleBean selectedRule = null;
	/**
	 * Mode 1 is this value, and mode 2 is written below as queryActivityType + 1.
	 */
	private final int queryActivityType = 0x01;

	@Override
	protected final void initViews() {
		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra gives 0, which matches neither mode, so the screen starts empty and
			// sends nothing.
			activityType = intent.getIntExtra("activityType", 0);
			if (activityType == queryActivityType) {
				// The index selects from the shared list in the order the add screen appended
				// records. It defaults to 0 when absent.
				int selectedRuleIndex = intent.getIntExtra("index", 0);
				// With no saved records, no request is sent and the loading indicator is never
				// shown.
				if (GlobalVariables.breakRulesBean != null && GlobalVariables.breakRulesBean.breakRulesList != null && GlobalVariables.breakRulesBean.breakRulesList.size() > 0) {
					selectedRule = GlobalVariables.breakRulesBean.breakRulesList.get(selectedRuleIndex);
					showLoading();
					//网络请求
					String params = CommonTool.getCurrentTime();
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("act", "violateregulations");
					map.put("st", "GetViolationsInfoForMobile");
					map.put("client_id", "4");
					map.put("key", new StringEncoder().encode("YOUR_API_SECRET"+params));
					map.put("time", params);
					map.put("shopSign", selectedRule.plateNumber);
					map.put("VoitureNo", selectedRule.vehicleIdentifyNum);
					map.put("EngineNo", selectedRule.engineNumber);
					map.put("CarType", selectedRule.carType);
					map.put("Province", selectedRule.province);
					map.put("CityName", selectedRule.city);
					map.put("mobile", selectedRule.phoneNum);
					// Re-queries always send action_type 3, unlike the add screen, where a toggle
					// chooses between 3 and 4.
					map.put("action_type", "3");
					map.put("device_type",  "android");
					map.put("device_id",  MyApplication.getDeviceId(this));
					// This activity is the callback, so the reply is handled in onResponse.
					new NetworkRequestHandler(this).dispatchRequest(map, UrlStringLoader.getUrl(getApplicationContext(), "url_break_rules_area"), 1, null, this, true);
				}
			} else if (activityType == queryActivityType + 1) { //缓存的查询过的记录
				refreshList();
			}
		}
	}
	
	/**
	 * Reads only the shared holder, so callers must store the parsed records there first. It also
	 * needs ruleListView, which initData assigns. When there are no records, it changes nothing.
	 */
	private void refreshList() {
		if (GlobalVariables.breakRuleRecordsBean != null && GlobalVariables.breakRuleRecordsBean.breakRuleRecordsList != null && GlobalVariables.breakRuleRecordsBean.breakRuleRecordsList.size() > 0) {
			// This view, hidden in initData, is made visible only when at least one record exists.
			findViewById(R.id.activity_break_rule_info_list_empty_ll).setVisibility(View.VISIBLE);
			List<BreakRuleRecordsBean.BreakRuleRecordDetailBean> list = GlobalVariables.breakRuleRecordsBean.breakRuleRecordsList;
			ruleAdapter = new BreakRuleRecordsAdapter(this, list);
			ruleListView.setAdapter(ruleAdapter);
		}
	}

	@Override
	protected final void initData() {
		((TextView)findViewById(R.id.customheader_name_tv)).setText("违章查询");
		ruleListView = ((ListView)findViewById(R.id.activity_info_listview_lv));
		// Turns on the header's right area as an add button, which onClick handles.
		findViewById(R.id.customheader_right_ll).setVisibility(View.VISIBLE);
		findViewById(R.id.customheader_right_iv).setBackgroundResource(R.drawable.btn_add_area);
		((TextView)findViewById(R.id.customheader_right_text)).setText("添加");
		findViewById(R.id.activity_break_rule_info_list_empty_ll).setVisibility(View.GONE);
	}

	@Override
	protected final void initListeners() {
		ruleListView.setOnItemClickListener(new RuleItemClickListener(this));
		findViewById(R.id.customheader_back_iv).setOnClickListener(this);
		findViewById(R.id.customheader_right_ll).setOnClickListener(this);
	}
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_info_listview;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.customheader_back_iv:
			finish();
			break;
		case R.id.customheader_right_ll:
			// The add screen opens on top while this screen stays in the back stack.
			startActivity(new Intent(getApplicationContext(), BreakRulesAddRecordActivity.class));
			break;
		default:
			break;
		}
	}
	@Override
	public final void onResponse(Object data, int type) {
		hideLoading();
		final byte[] th = (byte[])data;
		String jsonData = new String(th);
		Log.d("BreakRulesInfoListActivity", "jsonData:"+jsonData);
		try {
			JSONObject json = new JSONObject(jsonData);
			// A code other than 200 shows the network error, and the list keeps its current
			// contents.
			if (json.optString("code").equals("200")) {
				JSONObject obj = json.optJSONObject("GetViolationsInfoResult");
				String CodeID = obj.optString("CodeID");
				
				// CodeIDs 2 to 4 show the server's Description, CodeID 1 fills the list, and
				// CodeID 5 opens a dialog. Other values only hide the loading indicator.
				if (CodeID.equals("2") || CodeID.equals("3") || CodeID.equals("4")) {
					//有误
					String Description = obj.optString("Description");
					loaderHelper.showConfirm(Description, this, false);
				} else if (CodeID.equals("1")) {
					
					findViewById(R.id.activity_break_rule_info_list_empty_ll).setVisibility(View.VISIBLE);
					String ViolationList = obj.optString("ViolationList");
					// The parsed records replace the shared holder before refreshList reads it,
					// which keeps the required order.
					GlobalVariables.breakRuleRecordsBean = JsonHelper.fromJson(ViolationList, BreakRuleRecordsBean.class);
					refreshList();
				} else if (CodeID.equals("5")) {
					TwoButtonDialog customDialog = new TwoButtonDialog(BreakRulesInfoListActivity.this, R.layout.dialog_layout, R.style.faultTipsDialog, false);
					customDialog.setTitleText(getString(R.string.network_title_tips));
					customDialog.setMessage("您的车辆没有违章信息!");
					customDialog.setConfirmClickListener(new RulesDialogClickListener(BreakRulesInfoListActivity.this, customDialog));
					customDialog.show();
				}
			} else {
				loaderHelper.showConfirm(getString(R.string.network_err), this, false);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			loaderHelper.showConfirm(getString(R.string.network_err), this, false);
		}
	}

}
