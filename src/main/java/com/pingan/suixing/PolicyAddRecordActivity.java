/*
 * Adds an insurance policy to a locally stored list after the server confirms it. The submit
 * handler validates the ID number and the 20-character policy number, rejects pairs already stored
 * and checks connectivity. It then RSA-encrypts a policyNo/idNo query string with the public key
 * from the bundled certificate and posts it. On a 0000 reply, onResponse appends the pair to the
 * policy_info JSON in the suixing preferences, writes a shared record if this is the first one,
 * and opens PolicyDetailActivity with the raw reply. When that screen returns, this activity
 * finishes and reports policy_info_changed to its caller.
 */
package com.pingan.suixing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.codec.ByteEncoder;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.DebugLog;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.PolicyDetailList;
import com.pingan.suixing.bean.PolicyRecordInSharedFile;
import com.pingan.suixing.bean.PolicyRecordInSharedFile.CertificateList;
import com.pingan.suixing.bean.PolicyRecordList;
import com.pingan.suixing.bean.PolicyRecordList.PolicyRecordBean;
import com.pingan.suixing.common.FileUtils;
import com.pingan.suixing.json.JsonHelper;
import com.share.record.store.SharedRecordWriter;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * 功能：添加保单
 */
public class PolicyAddRecordActivity extends BaseActivity implements OnClickListener, ResponseCallback {
	private EditText idNoInput;
	private EditText policyNoInput;
	private Button submitButton;

	/**
	 * Reported to the caller as policy_info_changed; it is set only after a successful add.
	 */
	private boolean policyInfoChanged = false;
	/**
	 * Loaded once in initViews and used only for the duplicate check; onResponse rereads the
	 * preferences instead of updating this list.
	 */
	private List<PolicyRecordBean> policyRecords;

	/**
	 * Request code of the policy lookup, matched in onResponse.
	 */
	private static final int STATE_ONE = 1;

	/**
	 * A missing policy_info falls back to an empty policy_records array, so the duplicate check
	 * then starts with no records.
	 */
	@Override
	protected final void initViews() {
		SharedPreferences preferences = getSharedPreferences("suixing", Context.MODE_PRIVATE);
		PolicyRecordList policyRecordList = JsonHelper.fromJson(
				preferences.getString("policy_info", "{\"policy_records\":[]}"),
				PolicyRecordList.class);
		// the policy records.
		policyRecords = policyRecordList.mPolicyBeans;
	}

	@Override
	protected final void initData() {
		// 标题
		((TextView) (findViewById(R.id.tv_title))).setText("添加保单");

		idNoInput = (EditText) findViewById(R.id.et_id_no);
		policyNoInput = (EditText) findViewById(R.id.et_policy_no);
		submitButton = (Button) findViewById(R.id.btn_submit);
	}

	/**
	 * 初始化监听
	 */
	@Override
	protected final void initListeners() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.policy_add_record_activity;
	}

	// RSA 加密后编码为字符串
    public static String encryptString(Key key, String rawValue) throws Exception {   
        // The plain text is encoded as UTF-8 before encryption, and the cipher output goes to
        // ByteEncoder for its string form.
        byte[] rawData = rsaEncrypt(key, rawValue.getBytes("UTF-8"));   
        return new ByteEncoder().encode(rawData);   
      
    }  
  
    /**
     * With PKCS1 padding the input may be at most the key length in bytes minus 11, which is 117
     * bytes for a 1024-bit key; the longest string built in onClick is 9+20+6+18 = 53 bytes. Any
     * failure is rethrown as a plain Exception carrying only the message.
     */
    private static byte[] rsaEncrypt(Key key, byte[] rawData) throws Exception {   
        try {   
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");   
            cipher.init(Cipher.ENCRYPT_MODE, key);   
            byte[] encryptedData = cipher.doFinal(rawData);   
            return encryptedData;   
        } catch (Exception e) {   
            throw new Exception(e.getMessage());   
        }   
    } 
	/**
	 * Only code 1 is handled. The reply is parsed into a PolicyDetailList; a statusCode other than
	 * 0000 shows the server's message, while success stores the record and opens the detail
	 * screen.
	 */
	@Override
	public final void onResponse(Object data, int status) {
		switch (status) {
		case STATE_ONE:
			byte[] bytes = (byte[]) data;
			String jsonData = new String(bytes);
			DebugLog.logInfoWithTag("VC", "jsonData = " + jsonData);
			PolicyDetailList policyDetailList = JsonHelper.fromJson(jsonData, PolicyDetailList.class);
			hideLoading();
			if (!policyDetailList.statusCode.equals("0000")) {
				loaderHelper.showConfirm(policyDetailList.message, this, false);
			} else {
				SharedPreferences preferences = getSharedPreferences("suixing", Context.MODE_PRIVATE);
				// Rereads the preferences rather than using policyRecords, then appends the
				// trimmed inputs, which still hold what was submitted.
				PolicyRecordList policyRecordList = JsonHelper.fromJson(
						preferences.getString("policy_info", "{\"policy_records\":[]}"),
						PolicyRecordList.class);
				policyRecordList.mPolicyBeans
						.add(new PolicyRecordBean(idNoInput.getText().toString().trim(), policyNoInput.getText()
								.toString().trim()));
				// The list is wrapped back into a policy_records object, the same shape that
				// initViews and the default value read.
				StringBuilder infos = new StringBuilder();
				infos.append("{\"policy_records\":")
					.append(JsonHelper.toJson(policyRecordList.mPolicyBeans))
					.append("}");
				preferences.edit().putString("policy_info", infos.toString()).commit();
				// A size of 1 means this add created the first stored record; only then, and only
				// with external storage mounted and PolicyQueryActivity.dataDir absent, is the
				// shared record written.
				if (policyRecordList.mPolicyBeans.size() == 1) {
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
							&& !FileUtils.fileExists(PolicyQueryActivity.dataDir)) {

						StringBuilder builder = new StringBuilder();
						PolicyRecordInSharedFile record = new PolicyRecordInSharedFile();
						if (record.certificate_list == null  ){
							record.certificate_list = new ArrayList<PolicyRecordInSharedFile.CertificateList>();
						}
						record.certificate_list.add(new CertificateList(idNoInput.getText().toString().trim(), "1"));
						record.policy_id = policyNoInput.getText().toString().trim();
						record.source = getPackageName();
						// The plate number is taken from the nested vehicle info of the reply.
						record.car_mark = policyDetailList.mPolicyDetailBean.body.policyInfo.vehicleInfo.licenceNo;
						builder.append(JsonHelper.toJson(record));
						// A write failure is printed and ignored, so the add still completes.
						try {
							SharedRecordWriter.write(builder.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				policyInfoChanged = true;
				Intent intent = new Intent(this, PolicyDetailActivity.class);
				intent.putExtra("policy_position", -1);
				intent.putExtra("new_record", jsonData);
				// Request code 1; whatever this screen returns, onActivityResult closes this one.
				startActivityForResult(intent, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Ignores the codes and the result: returning from the detail screen always ends this activity
	 * through onBackPressed, so the caller receives policy_info_changed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		onBackPressed();
		finish();
	}

	/**
	 * 捕获返回事件，带回保单信息是否已修改
	 */
	@Override
	public void onBackPressed() {
		// RESULT_OK is set on every exit, including the back arrow; the caller tells an addition
		// apart only by the boolean extra.
		Intent data = new Intent();
		data.putExtra("policy_info_changed", policyInfoChanged);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.btn_submit:
			// Each check below runs even after an earlier one fails, so several dialogs can be
			// raised; the request goes out only when all three flags allow it.
			boolean idNoAvailable = false;
			boolean policyNoAvailable = false;
			boolean isRecordAdded = false;

			String idNo = idNoInput.getText().toString().trim();
			// 身份证号长度只能是15为或18位
			if (idNo.length() != 15 && idNo.length() != 18) {
				loaderHelper.showConfirm("请输入15或18位身份证号！", PolicyAddRecordActivity.this, false);
				idNoAvailable = false;
			} else {
				// 用正则表达式校验身份证号
				Pattern pattern_15 = Pattern.compile("\\d{15}");
				// Accepts 15 digits, or 17 digits followed by a digit, x or X.
				Pattern pattern_18 = Pattern.compile("\\d{17}[xX\\d]");
				// For example 12345678901234567X passes pattern_18, while 15 digits containing a
				// letter fail both patterns.
				if (pattern_15.matcher(idNo).matches() || pattern_18.matcher(idNo).matches()) {
					idNoAvailable = true;
				} else {
					idNoAvailable = false;
				}
				if (!idNoAvailable) {
					loaderHelper.showConfirm("请输入合法的身份证号！", PolicyAddRecordActivity.this, false);
				}
			}

			String policyNo = policyNoInput.getText().toString().trim();
			if (policyNo.length() != 20) {
				loaderHelper.showConfirm("请输入20位保单号！", PolicyAddRecordActivity.this, false);
				policyNoAvailable = false;
			} else {
				// Accepts exactly 20 ASCII letters or digits; the length test above has already
				// rejected other lengths.
				Pattern pattern = Pattern.compile("[0-9a-zA-Z]{20}");
				Matcher matcher = pattern.matcher(policyNo);
				policyNoAvailable = matcher.matches();
				if (!policyNoAvailable) {
					loaderHelper.showConfirm("保单号只能是字母或数字！", PolicyAddRecordActivity.this, false);
				}
			}

			PolicyRecordBean newRecord = new PolicyRecordBean(idNo, policyNo);
			// A pair counts as a duplicate only when both the ID and the policy number match a
			// stored record, so the same policy under a different ID is accepted.
			for (PolicyRecordBean record : policyRecords) {
				if (record.getId().equals(newRecord.getId()) && record.getPolicyId().equals(newRecord.getPolicyId())) {
					loaderHelper.showConfirm("该保单号已经添加！", PolicyAddRecordActivity.this, false);
					isRecordAdded = true;
				}
			}

			if (idNoAvailable && policyNoAvailable && !isRecordAdded) {
				boolean networkAvailable = false;
				// 先判断当前的网络状况，单网络状况良好才发请求
				ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// If the connectivity service is unavailable, the network counts as down.
				if (connMgr != null) {
					NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isConnected()
							&& networkInfo.getState() == NetworkInfo.State.CONNECTED) {
						networkAvailable = true;
					} else {
						networkAvailable = false;
					}
				}
				if (!networkAvailable) {
					loaderHelper.showConfirm("网络连接异常，请稍候重试。", PolicyAddRecordActivity.this, false);
				}

				if (networkAvailable) {
					StringBuilder builder = new StringBuilder();
					// The plain text has the form policyNo=<20 chars>&idNo=<15 or 18 chars>; only
					// its encrypted form is sent, as the data parameter.
					builder.append("policyNo=").append(policyNoInput.getText().toString().trim())
							.append("&").append("idNo=").append(idNoInput.getText().toString().trim());
					Map<String, String> map = new HashMap<String, String>();
					String data = null;
					try {
						// The public key comes from the X.509 certificate bundled as the
						// public_key.cer asset.
						InputStream inputStream = getAssets().open("public_key.cer");
						BufferedInputStream bis = new BufferedInputStream(inputStream);
						Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(bis);
						bis.close();
						PublicKey certPk = certificate.getPublicKey();
						data = encryptString(certPk, builder.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
					map.put("data", data);
					NetworkRequestHandler networkRequestHandler = new NetworkRequestHandler(this);
					// The host URL gets the act and st query parameters appended; request code 1
					// matches STATE_ONE, so the reply is handled by onResponse.
					networkRequestHandler.dispatchRequest(
							map,
							UrlStringLoader.getUrl(getApplicationContext(), "url_carwashindex_host") 
									+ "?act=policy&st=get_policy", 1, null, this, false);
					showLoading();
				}
			}
			break;
		default:
			break;
		}
	}

}
