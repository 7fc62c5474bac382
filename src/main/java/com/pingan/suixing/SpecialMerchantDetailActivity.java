/*
 * Shows a special merchant's details with an image sized to the screen, an end date, a per-capita
 * amount and a share overlay. initData binds the views and hides the main block. initViews sends
 * an "api"/"get_special_merchant_info" request with code 1 when a business id is present.
 * onResponse parses the reply through parseDetailJson into detail, then fills the views. It picks
 * one of the "merchant_img_WxH" paths by comparing screen pixels to fixed sizes. The overlay,
 * tab-style helpers and back handling keep the same shared state as the shop detail screen:
 * shareText, contentEdit and overlayVisible.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.SpecialMerchantDetailBean;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialMerchantDetailActivity extends BaseActivity implements ResponseCallback {
    private TextView merchantNameView = null;
    private ImageView merchantImageView = null;
    private TextView merchantAddressView = null;
    TextView merchantPhoneView = null;
    private TextView specialInfoView = null;
    private TextView overdueView = null;
    private TextView perCapitaView = null;
    private String businessId = null;
    SpecialMerchantDetailBean detail = null;
    EditText contentEdit = null;
    String shareText = null;
    int counter = 0;
    boolean flagOne = false;
    boolean flagTwo = false;
    boolean flagThree = false;
    Button firstTabButton = null;
    Button secondTabButton = null;
    Button thirdTabButton = null;
    private Button fourthTabButton = null;
    boolean overlayVisible = false;
    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;
    private final int typeOne = 1;

    /**
     * Clearing overlayVisible is what lets onBackPressed finish the activity on the next press.
     */
    final void hideOverlay() {
        findViewById(R.id.layoutOverlay).setVisibility(View.GONE);
        this.overlayVisible = false;
    }

    /**
     * Passes whatever the user has typed in the overlay, trimmed, as the "content" extra.
     */
    static void openWeiboFriends(SpecialMerchantDetailActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WeiboFriendsListActivity.class);
        intent.putExtra("content", activity.contentEdit.getText().toString().trim());
        activity.startActivity(intent);
    }

    /**
     * Refills the edit box with shareText on each opening, discarding earlier edits; shareText is
     * null until a response parses.
     */
    static void showOverlay(SpecialMerchantDetailActivity activity) {
        activity.findViewById(R.id.layoutOverlay).setVisibility(View.VISIBLE);
        activity.contentEdit.setText(activity.shareText);
        activity.overlayVisible = true;
    }

    /**
     * The style helpers are static and take the activity as an argument. The "Normal" variants
     * share one text colour id and the "Pressed" variants another.
     */
    static void setFirstTabNormal(SpecialMerchantDetailActivity activity) {
        activity.firstTabButton.setBackgroundResource(2130837676);
        activity.firstTabButton.setTextColor(activity.getResources().getColor(2131034114));
    }

    static void setFirstTabPressed(SpecialMerchantDetailActivity activity) {
        activity.firstTabButton.setBackgroundResource(2130837677);
        activity.firstTabButton.setTextColor(activity.getResources().getColor(2131034117));
    }

    static void setSecondTabNormal(SpecialMerchantDetailActivity activity) {
        activity.secondTabButton.setBackgroundResource(2130837673);
        activity.secondTabButton.setTextColor(activity.getResources().getColor(2131034114));
    }

    static void setThirdTabNormal(SpecialMerchantDetailActivity activity) {
        activity.thirdTabButton.setBackgroundResource(2130837670);
        activity.thirdTabButton.setTextColor(activity.getResources().getColor(2131034114));
    }

    static void setThirdTabPressed(SpecialMerchantDetailActivity activity) {
        activity.thirdTabButton.setBackgroundResource(2130837671);
        activity.thirdTabButton.setTextColor(activity.getResources().getColor(2131034117));
    }

    static void setSecondTabPressed(SpecialMerchantDetailActivity activity) {
        activity.secondTabButton.setBackgroundResource(2130837674);
        activity.secondTabButton.setTextColor(activity.getResources().getColor(2131034117));
    }

    /**
     * detail is replaced with an empty bean before anything is checked. After a failed parse it is
     * therefore a blank bean, not the earlier data and not null. True is returned only for status
     * "0000" with a parsed data object.
     */
    private boolean parseDetailJson(String respJsonStr) {
        this.detail = new SpecialMerchantDetailBean();
        boolean result = false;
        if (!TextUtils.isEmpty(respJsonStr)) {
            try {
                JSONObject jsonObj = new JSONObject(respJsonStr);
                String statusCode = jsonObj.optString("statusCode");
                if (statusCode.equals("0000")) {
                    JSONObject resultObj = jsonObj.optJSONObject("result");
                    JSONObject dataObj = resultObj.optJSONObject("data");
                    this.detail.merchantId = dataObj.optString("merchant_id");
                    this.detail.merchantName = dataObj.optString("merchant_name");
                    this.detail.merchantAddress = dataObj.optString("merchant_address");
                    this.detail.merchantMobile = dataObj.optString("merchant_mobile");
                    this.detail.merchantCoupon = dataObj.optString("merchant_coupon");
                    // optDouble gives NaN for a missing coordinate, which still counts as a
                    // successful parse.
                    this.detail.latitude = dataObj.optDouble("weidu");
                    this.detail.longitude = dataObj.optDouble("jingdu");
                    this.detail.specialInfo = dataObj.optString("special_detail");
                    this.detail.specialOverdue = dataObj.optString("special_end_time");
                    this.detail.specialPerCapitaConsump = dataObj.optString("special_per_capita_consump");
                    this.detail.merchantImgPaths = new HashMap<>();
                    // Every key starting with "merchant_img_" is kept with its string value, e.g.
                    // "merchant_img_640x960" maps to that image's path. onResponse later looks up
                    // exactly one such key.
                    Iterator<String> iterator = dataObj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key.startsWith("merchant_img_")) {
                            String value = dataObj.optString(key);
                            this.detail.merchantImgPaths.put(key, value);
                        }
                    }
                    result = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override // com.pingan.cache.net.ResponseCallback
    public final void onResponse(Object obj, int state) {
        // Decoded with the platform default charset. hideLoading runs for every state, but only
        // state 1, the code used in initViews, updates the screen.
        byte[] result = (byte[]) obj;
        String responseStr = new String(result);
        hideLoading();
        if (state == 1) {
            boolean parseSuccess = parseDetailJson(responseStr);
            if (parseSuccess) {
                // Shows the block that initData hid, only after a successful parse.
                findViewById(2131361953).setVisibility(View.VISIBLE);
                this.merchantNameView.setText(this.detail.merchantName);
                this.shareText = String.format(getResources().getString(R.string.activity_merchant_detail_weixin_text_format), this.detail.merchantName);
                this.merchantAddressView.setText(this.detail.merchantAddress);
                // An empty mobile number hides the tappable phone row and its icon instead of
                // showing an empty row.
                if (!TextUtils.isEmpty(this.detail.merchantMobile)) {
                    this.merchantPhoneView.setText(this.detail.merchantMobile);
                } else {
                    findViewById(R.id.layoutPhone).setVisibility(View.GONE);
                    findViewById(R.id.ivPhone).setVisibility(View.GONE);
                }
                String imgUrl = "";
                if (this.detail != null && this.detail.merchantImgPaths != null && this.detail.merchantImgPaths.size() > 0) {
                    // Pick the image size bucket that is closest to the screen resolution
                    int screenWidth = displayMetrics.widthPixels;
                    int screenHeight = displayMetrics.heightPixels;
                    int finalWidth = 480;
                    int finalHeight = 800;
                    if (Math.abs(screenWidth - 1280) < 100 && Math.abs(screenHeight - 800) < 100) {
                        finalWidth = 1280;
                        finalHeight = 800;
                    } else if (Math.abs(screenWidth - 640) < 100 && Math.abs(screenHeight - 960) < 100) {
                        finalWidth = 640;
                        finalHeight = 960;
                    } else if (Math.abs(screenWidth - 480) < 100 && Math.abs(screenHeight - 800) < 100) {
                        finalWidth = 480;
                        finalHeight = 800;
                    } else {
                        finalWidth = 320;
                        finalHeight = 480;
                    }
                    // Builds the key in the same "merchant_img_WxH" form that parseDetailJson
                    // collected, e.g. 640 and 960 give "merchant_img_640x960".
                    String key = String.format("merchant_img_%dx%d", Integer.valueOf(finalWidth), Integer.valueOf(finalHeight));
                    // A missing key or an empty path leaves imgUrl as "", and loadImage is still
                    // called with it and the default drawable.
                    String path = this.detail.merchantImgPaths.containsKey(key) ? this.detail.merchantImgPaths.get(key) : null;
                    if (!TextUtils.isEmpty(path)) {
                        // The final URL is the host looked up under "advert_img_host", then
                        // File.separator ("/" on Android), then the relative path from the reply.
                        imgUrl = String.valueOf(UrlStringLoader.getUrl(getApplicationContext(), "advert_img_host")) + File.separator + path;
                    }
                }
                loadImage(imgUrl, this.merchantImageView, R.drawable.default_photo);
                TextView textView = this.overdueView;
                String overDuration = this.detail.specialOverdue;
                // A plain "yyyy-m-d" value is kept. A "yyyy-m-d h:m:s" value is cut at the space
                // to its date part. Any other format is shown unchanged. optString never yields
                // null, so matches is always safe to call.
                if (!overDuration.matches("\\d{4}-\\d{1,2}-\\d{1,2}") && overDuration.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}")) {
                    overDuration = overDuration.split(" ")[0];
                }
                textView.setText(overDuration);
                // The raw per-capita string goes through formatNumberWithCommas and gets "元"
                // appended.
                this.perCapitaView.setText(String.valueOf(CommonUtils.formatNumberWithCommas(this.detail.specialPerCapitaConsump)) + "元");
                this.specialInfoView.setText(this.detail.specialInfo);
                return;
            }
            // Reached only when parsing fails; the no-network dialog is shown even when a reply
            // arrived.
            loaderHelper.showConfirm(getString(R.string.toast_no_net_and_network), this, false);
        }
    }

    @Override // com.pingan.suixing.base.BaseActivity
    protected final void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            this.businessId = intent.getStringExtra("businessId");
            if (!TextUtils.isEmpty(this.businessId)) {
                showLoading();
                new HashMap();
                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put("act", "api");
                paramMap.put("st", "get_special_merchant_info");
                paramMap.put("merchant_id", this.businessId);
                new NetworkRequestHandler(this).dispatchRequest(paramMap, UrlStringLoader.getUrl(getApplicationContext(), "merchant_url"), 1, null, this, true);
            }
        }
    }

    /**
     * View fields are assigned here and used by onResponse and initListeners, so this must run
     * before either of them.
     */
    @Override // com.pingan.suixing.base.BaseActivity
    protected final void initData() {
        ((TextView) findViewById(R.id.tvCategory)).setText("商户详情");
        findViewById(R.id.ivInformation).setVisibility(View.GONE);
        findViewById(R.id.ivPreference).setVisibility(View.GONE);
        findViewById(R.id.ivWeixin).setVisibility(View.VISIBLE);
        findViewById(2131361953).setVisibility(View.GONE);
        this.merchantNameView = (TextView) findViewById(R.id.tvName);
        this.merchantAddressView = (TextView) findViewById(R.id.tvAddress);
        this.merchantPhoneView = (TextView) findViewById(R.id.tvPhone);
        this.merchantImageView = (ImageView) findViewById(R.id.ivBrief);
        this.specialInfoView = (TextView) findViewById(2131361954);
        this.overdueView = (TextView) findViewById(R.id.tvOverdue);
        this.perCapitaView = (TextView) findViewById(R.id.tvPerCapita);
        this.firstTabButton = (Button) findViewById(R.id.buttonPhone);
        this.secondTabButton = (Button) findViewById(R.id.buttonPeripheral);
        this.thirdTabButton = (Button) findViewById(R.id.buttonMessage);
        this.fourthTabButton = (Button) findViewById(R.id.buttonFour);
        this.contentEdit = (EditText) findViewById(R.id.editText);
    }

    /**
     * The tab buttons must already be bound by initData. tvPreference gets a listener here, and
     * nothing in this class hides it.
     */
    @Override // com.pingan.suixing.base.BaseActivity
    protected final void initListeners() {
        findViewById(R.id.layoutMap).setOnClickListener(new SpecialMerchantMapListener(this));
        findViewById(R.id.ivLine).setOnClickListener(new SpecialMerchantOtherBusinessListener(this));
        findViewById(R.id.tvPreference).setOnClickListener(new SpecialMerchantOtherBusinessAltListener(this));
        findViewById(R.id.layoutPhone).setOnClickListener(new SpecialMerchantDialListener(this));
        findViewById(R.id.btnBack).setOnClickListener(new SpecialMerchantBackListener(this));
        findViewById(R.id.ivWeixin).setOnClickListener(new SpecialMerchantActionListener(this));
        findViewById(R.id.layoutBelow).setOnTouchListener(new SpecialMerchantTouchBlockListener(this));
        findViewById(R.id.layoutOverlay).setOnTouchListener(new SpecialMerchantTouchListener(this));
        this.firstTabButton.setOnClickListener(new SpecialMerchantToggleFirstListener(this));
        this.thirdTabButton.setOnClickListener(new SpecialMerchantToggleThirdListener(this));
        this.secondTabButton.setOnClickListener(new SpecialMerchantToggleSecondListener(this));
        this.fourthTabButton.setOnClickListener(new SpecialMerchantShareListener(this));
    }

    @Override // com.pingan.suixing.base.BaseActivity
    protected final int getLayoutId() {
        return R.layout.activity_special_merchant_details;
    }

    /**
     * The first back press closes an open overlay; only when it is closed does back finish the
     * screen.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        if (this.overlayVisible) {
            hideOverlay();
        } else {
            finish();
        }
    }
}
