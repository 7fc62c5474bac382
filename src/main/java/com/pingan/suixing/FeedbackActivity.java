/*
 * Collects a phone number and an opinion, requires both, and posts them to the feedback endpoint.
 * Submitting shows a loading indicator and sends the request with code 1. The reply arrives in
 * onResponse, which hides the indicator, parses the JSON body into a FeedbackList, and shows
 * either a success message or the server or network error. Both input fields are cleared after
 * every reply, whether or not it succeeded, and also by the clear button.
 */
package com.pingan.suixing;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.DebugLog;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.FeedbackList;
import com.pingan.suixing.json.JsonHelper;

import java.util.HashMap;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private EditText phoneEditText;
    private EditText opinionEditText;

    @Override
    protected final void initViews() {
    }

    @Override
    public final void onResponse(final Object responseObj, final int requestCode) {
        byte[] responseBuffer;
        switch (requestCode) {
            case 1: // 意见反馈
                hideLoading();
                responseBuffer = (byte[]) responseObj;
                // The reply bytes are decoded with the platform default charset.
                String jsonData = new String(responseBuffer);
                DebugLog.logInfoWithTag("VC", "jsonData = " + jsonData);

                FeedbackList feedbackList = JsonHelper.fromJson(jsonData, FeedbackList.class);
                Log.i("VC", String.valueOf(feedbackList == null ? null : feedbackList.message));

                // Status "0000" means success. A null parse result or any other status shows the
                // server's message, falling back to the network error string when there is no
                // message.
                if (feedbackList != null && "0000".equals(feedbackList.statusCode)) {
                    loaderHelper.showConfirm("发送成功", this, false);
                } else {
                    loaderHelper.showConfirm(feedbackList == null || feedbackList.message == null
                            ? getString(R.string.network_err) : feedbackList.message, this, false);
                }
                // text框中内容置为空
                opinionEditText.setText("");
                // The inputs are emptied even after a failed send, so the user has to retype them
                // to try again.
                phoneEditText.setText("");

                break;
        }
    }

    @Override
    protected final void initData() {
        ((TextView) findViewById(R.id.listitem_text)).setText("意见反馈");

        phoneEditText = (EditText) findViewById(R.id.et_phone);
        opinionEditText = (EditText) findViewById(R.id.et_opinion);
    }

    @Override
    protected final void initListeners() {
        findViewById(R.id.listitem_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.btn_clear).setOnClickListener(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        switch (id) {
            case R.id.listitem_back:
                finish();
                break;
            case R.id.btn_clear:
                opinionEditText.setText("");
                phoneEditText.setText("");
                break;
            case R.id.btn_submit:
                // Values are trimmed, so input made only of spaces counts as empty.
                String phone = phoneEditText.getText().toString().trim();
                String opinion = opinionEditText.getText().toString().trim();
                boolean checkSubmit = true;

                // The phone is checked first, so each tap shows at most one prompt.
                if (phone.length() == 0) {
                    loaderHelper.showConfirm("请输入手机号码！", this, false);
                    checkSubmit = false;

                } else if (opinion.length() == 0) {
                    loaderHelper.showConfirm("请输入您的意见！", this, false);
                    checkSubmit = false;
                }

                if (checkSubmit) {
                    showLoading();

                    NetworkRequestHandler requestHandler = new NetworkRequestHandler(this);
                    HashMap<String, String> paramMap = new HashMap<String, String>();
                    // The phone number is sent as the title parameter and the opinion as the
                    // content parameter.
                    paramMap.put("title", phoneEditText.getText().toString().trim());
                    paramMap.put("content", opinionEditText.getText().toString().trim());
                    // act and st select the feedback action on the host read from the
                    // url_carwashindex_host string.
                    String url = UrlStringLoader.getUrl(getApplicationContext(), "url_carwashindex_host") + "?act=api&st=feedback";
                    // Request code 1 must match the case in onResponse, since that is the only
                    // place the loading indicator is hidden.
                    requestHandler.dispatchRequest(paramMap, url, 1, null, this, false);

                }
                break;
        }
    }
}
