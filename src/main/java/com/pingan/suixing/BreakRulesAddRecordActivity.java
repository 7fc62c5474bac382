/*
 * Collects the details of a vehicle and sends them as a traffic violation query. It reads a city
 * and province from a picker screen and a car type from a list screen, both started for a result.
 * When every field is valid, it sends one request with this activity as the callback. A successful
 * reply stores the record in the shared GlobalVariables container and saves that container to
 * SharedPreferences. It then either opens the results list or shows a no-violations dialog.
 */
package com.pingan.suixing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.codec.StringEncoder;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.common.view.TwoButtonDialog;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.BreakRuleRecordsBean;
import com.pingan.suixing.bean.BreakRulesBean;
import com.pingan.suixing.common.CommonTool;
import com.pingan.suixing.common.GlobalVariables;
import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.json.JsonHelper;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BreakRulesAddRecordActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
	private boolean actionToggled = true;  //true时action_type传4，false时传3
	private TextView cityView = null;
	private EditText plateNumberInput = null;
	private EditText engineNumberInput = null;
	private EditText vehicleIdInput = null;
	private EditText phoneInput = null;
	private TextView carTypeView = null;
	/**
	 * These request codes go to startActivityForResult and are switched on in onActivityResult.
	 * Case labels need compile-time constants, so these fields must stay final ints with constant
	 * initialisers.
	 */
	private final int carTypeRequestCode = 0x01;
	private final int recordRequestCode = 0x02;
	private final int cityRequestCode = 0x03;
	/**
	 * This value is sent as Province and stored in saved records. It changes only when the city
	 * picker returns a result.
	 */
	private String province = "上海"; //默认省份
	
	@Override
	protected final void initViews() { }
	
	@Override
	protected final void initData() {
		((TextView)findViewById(R.id.customheader_name_tv)).setText("违章查询");

		cityView = ((TextView)findViewById(R.id.activity_break_rule_query_city_tv));
		plateNumberInput = ((EditText)findViewById(R.id.activity_fast_safecarry_car_et));
		engineNumberInput = ((EditText)findViewById(R.id.activity_break_rule_query_engine_et));
		vehicleIdInput = ((EditText)findViewById(R.id.activity_break_rule_query_vehicle_et));
		phoneInput = ((EditText)findViewById(R.id.activity_break_rule_query_phone_et));
		carTypeView = ((TextView)findViewById(R.id.activity_break_rule_query_cartype_tv));
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.customheader_back_iv).setOnClickListener(this);
		findViewById(R.id.activity_fast_safecarry_car_question_iv).setOnClickListener(this);
		findViewById(R.id.activity_break_rule_query_engine_question_iv).setOnClickListener(this);
		findViewById(R.id.activity_break_rule_query_vehicle_question_iv).setOnClickListener(this);
		findViewById(R.id.activity_break_rule_query_mount_iv).setOnClickListener(this);
		findViewById(R.id.activity_break_rule_query_city_rl).setOnClickListener(this);
		findViewById(R.id.activity_break_rule_query_cartype_rl).setOnClickListener(this);
		findViewById(R.id.activity_break_rule_query_commit_btn).setOnClickListener(this);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_break_rule_query;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A picker that closes without setting a result delivers null data, so the current city,
		// province and car type stay as they were.
		if (data != null) {
			switch (requestCode) {
			case carTypeRequestCode:{
				String carType = data.getStringExtra("carType");
				carTypeView.setText(carType);
				break;
			}
			case cityRequestCode:{
				String city = data.getStringExtra("city");
				cityView.setText(city);
				// The province is read from the same result as the city, which keeps the two
				// paired for the request and for the saved record.
				province = data.getStringExtra("province");
				break;
			}
			default:
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.customheader_back_iv:
			finish();
			break;
		case R.id.activity_fast_safecarry_car_question_iv:
			loaderHelper.showConfirm("第一位为汉字，后6位为数字和字母的组合,示例：粤A12345", this, false);
			break;
		case R.id.activity_break_rule_query_engine_question_iv:
		case R.id.activity_break_rule_query_vehicle_question_iv:
			loaderHelper.showConfirm("请在车辆行驶证上查找并填写查询车辆的发动机号和车辆识别代码", this, false);
			break;
		case R.id.activity_break_rule_query_mount_iv:
			// Each tap flips the flag and swaps the icon background, so the icon always matches
			// the action_type the next query will send.
			if (actionToggled) {
				findViewById(R.id.activity_break_rule_query_mount_iv).setBackgroundResource(R.drawable.shape_app_cricle_orange_hidden);
				actionToggled = false;
			} else {
				findViewById(R.id.activity_break_rule_query_mount_iv).setBackgroundResource(R.drawable.shape_app_cricle_orange_show);
				actionToggled = true;
			}
			break;
		case R.id.activity_break_rule_query_city_rl: //城市选择
			Intent cityIntent = new Intent(getApplicationContext(), BreakRulesQueryCityActivity.class);
			startActivityForResult(cityIntent, cityRequestCode);
			break;
		case R.id.activity_break_rule_query_cartype_rl:
			Intent carTypeIntent = new Intent(getApplicationContext(), CarTypeListActivity.class);
			startActivityForResult(carTypeIntent, carTypeRequestCode);
			break;
		case R.id.activity_break_rule_query_commit_btn: //查询提交
			// The checks run in a fixed order and stop at the first failure, showing one message.
			// The city check compares the label with its placeholder text, so a city that was
			// never picked is caught here.
			if (cityView.getText().toString().trim().equals("请选择违章区域")) {
				loaderHelper.showConfirm("请选择违章区域！", this, false);
			} else if(TextUtils.isEmpty(plateNumberInput.getText().toString().trim())) {
				loaderHelper.showConfirm("请输入车牌号码！", this, false);
			} else if (!Pattern.compile("^[\u4e00-\u9fa5][a-z|A-Z|0-9]{6}$").matcher(plateNumberInput.getText().toString().trim()).matches()) {
				loaderHelper.showConfirm("您输入的车牌号码错误，请重新输入！", this, false);
			} else if(TextUtils.isEmpty(engineNumberInput.getText().toString().trim())) {
				loaderHelper.showConfirm("请输入发动机号！", this, false);
			} else if (!Pattern.compile("^[a-z|A-Z|0-9]{4,18}$").matcher(engineNumberInput.getText().toString().trim()).matches()) {
				loaderHelper.showConfirm("您输入的发动机号错误，请重新输入！", this, false);
			} else if(TextUtils.isEmpty(vehicleIdInput.getText().toString().trim())) {
				loaderHelper.showConfirm("请输入车辆识别号！", this, false);
			} else if (!Pattern.compile("^[a-z|A-Z|0-9]{17,20}$").matcher(vehicleIdInput.getText().toString().trim()).matches()) {
				loaderHelper.showConfirm("您输入的车牌识别代码错误，请重新输入！", this, false);
			} else if(TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
				loaderHelper.showConfirm("请输入手机号码！", this, false);
			} else if (!Pattern.compile("^[1][3|4|5|8][0-9]{9}$").matcher(phoneInput.getText().toString().trim()).matches()) {
				loaderHelper.showConfirm("您输入的手机号码错误，请重新输入！", this, false);
			} else {
				// With no network, the method returns before showLoading, so no loading indicator
				// is left for onResponse to hide.
				if (!CommonUtils.isNetworkConnected(this)) {
					loaderHelper.showConfirm(getString(R.string.network_err), this, false);
					return;
				}
				showLoading();
				//网络请求
				String params = CommonTool.getCurrentTime();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("act", "violateregulations");
				map.put("st", "GetViolationsInfoForMobile");
				map.put("client_id", "4");
				map.put("key", new StringEncoder().encode("YOUR_API_SECRET"+params));
				map.put("time", params);
				map.put("shopSign", plateNumberInput.getText().toString().trim());
				map.put("VoitureNo", vehicleIdInput.getText().toString().trim());
				map.put("EngineNo", engineNumberInput.getText().toString().trim());
				map.put("CarType", carTypeView.getText().toString().trim());
				map.put("Province", province);
				map.put("CityName", cityView.getText().toString().trim());
				map.put("mobile", phoneInput.getText().toString().trim());
				map.put("action_type", actionToggled ? "4" : "3");
				map.put("device_type",  "android");
				map.put("device_id",  MyApplication.getDeviceId(this));
				// This activity is passed as the callback, so the reply arrives in onResponse,
				// which hides the loading indicator shown above.
				new NetworkRequestHandler(this).dispatchRequest(map, UrlStringLoader.getUrl(getApplicationContext(), "url_break_rules_area"), 2, null, this, true);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public final void onResponse(Object data, int type) {
		// Loading is hidden before parsing, so every branch below, including a JSON failure,
		// leaves the screen usable.
		hideLoading();
		final byte[] th = (byte[])data;
		// The reply bytes are decoded with the platform default charset.
		String jsonData = new String(th);
		Log.d("BreakRulesAddRecordActivity", "jsonData:"+jsonData);
		try {
			JSONObject json = new JSONObject(jsonData);
			// Any code other than 200 is reported as a network error without reading CodeID.
			if (json.optString("code").equals("200")) {
				JSONObject obj = json.optJSONObject("GetViolationsInfoResult");
				String CodeID = obj.optString("CodeID");
				
				// CodeIDs 2, 3 and 4 show the server's Description, and CodeIDs 1 and 5 both save
				// the record. Any other CodeID does nothing beyond hiding the loading indicator.
				if (CodeID.equals("2") || CodeID.equals("3") || CodeID.equals("4")) {
					//有误
					String Description = obj.optString("Description");
					loaderHelper.showConfirm(Description, this, false);
				} else if (CodeID.equals("1") || CodeID.equals("5")) {
					BreakRulesBean.BreakRuleBean breakRuleBean = new BreakRulesBean.BreakRuleBean();
					//先存buffer
					breakRuleBean.province = province;
					breakRuleBean.city = cityView.getText().toString().trim();
					breakRuleBean.carType = carTypeView.getText().toString().trim();
					breakRuleBean.plateNumber = plateNumberInput.getText().toString().trim();
					breakRuleBean.engineNumber = engineNumberInput.getText().toString().trim();
					breakRuleBean.vehicleIdentifyNum = vehicleIdInput.getText().toString().trim();
					breakRuleBean.phoneNum = phoneInput.getText().toString().trim();
					// The shared container is created on first use. Its list may still be null,
					// which the branch below handles by adding directly.
					if (GlobalVariables.breakRulesBean == null) {
						GlobalVariables.breakRulesBean = new BreakRulesBean();
					}
					boolean isContain = false;
					// A record counts as already saved when both plate and city match. For
					// example, querying 粤A12345 again for the same city adds nothing, while the
					// same plate with a second city becomes a new entry.
					if (GlobalVariables.breakRulesBean.breakRulesList != null && GlobalVariables.breakRulesBean.breakRulesList.size() > 0) {
						for (BreakRulesBean.BreakRuleBean ruleBean : GlobalVariables.breakRulesBean.breakRulesList) {
							if (ruleBean.plateNumber.equals(breakRuleBean.plateNumber) && ruleBean.city.equals(breakRuleBean.city)) {
								isContain = true;
								break;
							}
						}
						if (!isContain)
							GlobalVariables.breakRulesBean.addBreakRulesList(breakRuleBean);
					} else {
						GlobalVariables.breakRulesBean.addBreakRulesList(breakRuleBean);
					}
					// The whole container is serialised and written under breakRulesBean even when
					// nothing was added. commit writes synchronously before the screen changes.
					String breakRulesString = JsonHelper.toJson(GlobalVariables.breakRulesBean);
					SharedPreferences sp = getSharedPreferences("suixing", Context.MODE_PRIVATE);
					sp.edit().putString("breakRulesBean", breakRulesString).commit();
					//更新界面
					if (CodeID.equals("1")) {
						String ViolationList = obj.optString("ViolationList");
						GlobalVariables.breakRuleRecordsBean = JsonHelper.fromJson(ViolationList, BreakRuleRecordsBean.class);
						Intent intent = new Intent(getApplicationContext(), BreakRulesInfoListActivity.class);
						intent.putExtra("activityType", 2); //2为显示已查询到的记录
						startActivity(intent);
						finish();
					} else if (CodeID.equals("5")){
						TwoButtonDialog customDialog = new TwoButtonDialog(BreakRulesAddRecordActivity.this, R.layout.dialog_layout, R.style.faultTipsDialog, false);
						customDialog.setTitleText(getString(R.string.network_title_tips));
						customDialog.setMessage("您的车辆没有违章信息!");
						customDialog.setConfirmClickListener(new RecordDialogClickListener(BreakRulesAddRecordActivity.this, customDialog));
						customDialog.show();
					}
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
