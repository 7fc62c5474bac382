/*
 * Shows one shop's details and its gift-exchange list, and offers a share overlay. initData binds
 * the view fields and hides the brief block. initViews sends a request with code 1 only when the
 * intent carries both a city id and a business id. onResponse unescapes the reply, parses it into
 * shopDetail through parseDetailJson, fills the views and inflates one row per exchange item. The
 * overlay works on shared state: shareText, set after a successful response, is copied into
 * contentEdit by showOverlay, and overlayVisible decides whether back closes the overlay or the
 * screen.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.ShopConsumeDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopConsumeDetailActivity extends BaseActivity implements ResponseCallback {
    String cityId = null;
    private String businessId = null;
    ShopConsumeDetailBean shopDetail = null;
    private TextView storeNameView = null;
    private ImageView storeImageView = null;
    private TextView storeAddressView = null;
    TextView storePhoneView = null;
    private LinearLayout exchangeListLayout = null;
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
     * Clearing overlayVisible here is what lets the next back press finish the activity instead of
     * closing the overlay again.
     */
    final void hideOverlay() {
        findViewById(R.id.layoutOverlay).setVisibility(View.GONE);
        this.overlayVisible = false;
    }

    /**
     * Sends the trimmed current text of the edit box as the "content" extra, so any edits made in
     * the overlay are passed on, not the original shareText.
     */
    static void openWeiboFriends(ShopConsumeDetailActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WeiboFriendsListActivity.class);
        intent.putExtra("content", activity.contentEdit.getText().toString().trim());
        activity.startActivity(intent);
    }

    /**
     * Resets the edit box to shareText on every opening, which drops earlier edits; shareText
     * stays null until a response parses successfully.
     */
    static void showOverlay(ShopConsumeDetailActivity activity) {
        activity.findViewById(R.id.layoutOverlay).setVisibility(View.VISIBLE);
        activity.contentEdit.setText(activity.shareText);
        activity.overlayVisible = true;
    }

    /**
     * The tab-style helpers are static and take the activity as an argument. Each "Normal" variant
     * sets one text colour id and each "Pressed" variant another, paired with a per-tab background
     * resource.
     */
    static void setFirstTabNormal(ShopConsumeDetailActivity activity) {
        activity.firstTabButton.setBackgroundResource(2130837676);
        activity.firstTabButton.setTextColor(activity.getResources().getColor(2131034114));
    }

    static void setFirstTabPressed(ShopConsumeDetailActivity activity) {
        activity.firstTabButton.setBackgroundResource(2130837677);
        activity.firstTabButton.setTextColor(activity.getResources().getColor(2131034117));
    }

    static void setSecondTabNormal(ShopConsumeDetailActivity activity) {
        activity.secondTabButton.setBackgroundResource(2130837673);
        activity.secondTabButton.setTextColor(activity.getResources().getColor(2131034114));
    }

    static void setThirdTabNormal(ShopConsumeDetailActivity activity) {
        activity.thirdTabButton.setBackgroundResource(2130837670);
        activity.thirdTabButton.setTextColor(activity.getResources().getColor(2131034114));
    }

    static void setThirdTabPressed(ShopConsumeDetailActivity activity) {
        activity.thirdTabButton.setBackgroundResource(2130837671);
        activity.thirdTabButton.setTextColor(activity.getResources().getColor(2131034117));
    }

    static void setSecondTabPressed(ShopConsumeDetailActivity activity) {
        activity.secondTabButton.setBackgroundResource(2130837674);
        activity.secondTabButton.setTextColor(activity.getResources().getColor(2131034117));
    }

    /**
     * Returns true only when statusCode is "0000"; only then is shopDetail replaced. Null or empty
     * input, a missing status (optString gives ""), another code or a JSONException all return
     * false and leave shopDetail as it was.
     */
    private boolean parseDetailJson(String respJsonStr) {
        boolean result = false;
        if (!TextUtils.isEmpty(respJsonStr)) {
            try {
                JSONObject jsonObj = new JSONObject(respJsonStr);
                String statusCode = jsonObj.optString("statusCode");
                if (statusCode.equals("0000")) {
                    this.shopDetail = new ShopConsumeDetailBean();
                    JSONObject resultObj = jsonObj.optJSONObject("result");
                    this.shopDetail.storeName = resultObj.optString("storeName");
                    this.shopDetail.storeImage = resultObj.optString("storeImage");
                    this.shopDetail.storeAddress = resultObj.optString("storeAddress");
                    this.shopDetail.storeId = resultObj.optString("storeId");
                    this.shopDetail.storePhone = resultObj.optString("storeTel");
                    // optDouble yields NaN when a coordinate key is absent, so latitude and
                    // longitude can be NaN after a successful parse.
                    this.shopDetail.latitude = resultObj.optDouble("weidu");
                    this.shopDetail.longitude = resultObj.optDouble("jingdu");
                    this.shopDetail.exchangeShopList = new ArrayList<>();
                    JSONArray exchangeArray = resultObj.optJSONArray("giftExchangeList");
                    // An entry that is not an object throws, which ends the whole parse through
                    // the catch. A shop without the list keeps it empty.
                    for (int i = 0; exchangeArray != null && i < exchangeArray.length(); i++) {
                        JSONObject exchangeObj = exchangeArray.getJSONObject(i);
                        ShopConsumeDetailBean.ExchangeShopDetailBean exchangeBean = new ShopConsumeDetailBean.ExchangeShopDetailBean();
                        exchangeBean.productName = exchangeObj.optString("productName");
                        exchangeBean.validDate = exchangeObj.optString("yhjEndTime");
                        exchangeBean.needScore = exchangeObj.optString("needScore");
                        this.shopDetail.exchangeShopList.add(exchangeBean);
                    }
                    // Set only after every list entry has been read, so a true result always comes
                    // with a fully built exchangeShopList.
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
        byte[] result = (byte[]) obj;
        String responseStr = new String(result);
        hideLoading();
        if (state == 1) {
            // The response carries HTML-escaped JSON, so it is unescaped twice
            String responseStr1 = responseStr.replace(">", "> ").replace("<", "< ");
            String responseStr2 = Html.fromHtml(Html.fromHtml(responseStr1).toString()).toString();
            final boolean parseSuccess = parseDetailJson(responseStr2);
            if (parseSuccess) {
                findViewById(R.id.layoutBrief).setVisibility(View.VISIBLE);
                this.storeNameView.setText(this.shopDetail.storeName);
                // shareText is built only on this success path, so the overlay has no share text
                // before a good response.
                this.shareText = String.format(getResources().getString(R.string.activity_merchant_detail_weixin_text_format), this.shopDetail.storeName);
                this.storeAddressView.setText(this.shopDetail.storeAddress);
                // With no phone, the row that carries the dial listener is hidden together with
                // its icon, so there is nothing left to tap.
                if (!TextUtils.isEmpty(this.shopDetail.storePhone)) {
                    this.storePhoneView.setText(this.shopDetail.storePhone);
                } else {
                    findViewById(R.id.layoutPhone).setVisibility(View.GONE);
                    findViewById(R.id.ivPhone).setVisibility(View.GONE);
                }
                loadImage(this.shopDetail.storeImage, this.storeImageView, R.drawable.default_photo);
                // After a successful parse the list is never null. The size check only keeps an
                // empty exchange block hidden. Both branches return, so the dialog below is
                // reached only when parsing fails.
                if (this.shopDetail.exchangeShopList != null && this.shopDetail.exchangeShopList.size() > 0) {
                    this.exchangeListLayout.setVisibility(View.VISIBLE);
                    addExchangeViews(this.shopDetail.exchangeShopList);
                    return;
                }
                return;
            }
            // A failed parse shows the no-network confirm dialog, even when the reply did arrive
            // and only its content was rejected.
            loaderHelper.showConfirm(getString(R.string.toast_no_net_and_network), this, false);
        }
    }

    /**
     * The loop runs over the argument's size but reads from shopDetail.exchangeShopList; the only
     * caller passes that same list, so the indices match.
     */
    private void addExchangeViews(List<ShopConsumeDetailBean.ExchangeShopDetailBean> exchangeList) {
        for (int i = 0; i < exchangeList.size(); i++) {
            // Inflating with the parent but without attaching lets the row resolve its layout, and
            // it is added to the parent explicitly below.
            View row = getLayoutInflater().inflate(R.layout.item_shop_consume_exchange, this.exchangeListLayout, false);
            ShopConsumeDetailBean.ExchangeShopDetailBean bean = this.shopDetail.exchangeShopList.get(i);
            ((TextView) row.findViewById(2131362091)).setText(bean.productName);
            ((TextView) row.findViewById(R.id.tvExchange)).setText(((int) Double.parseDouble(bean.needScore)) + "积分");
            ((TextView) row.findViewById(R.id.tvValid)).setText("有效期:" + bean.validDate);
            // -2 is WRAP_CONTENT for both sides. The top margin of -30 pixels pulls each row up
            // over the one before it.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.setMargins(0, -30, 0, 0);
            row.setLayoutParams(lp);
            this.exchangeListLayout.addView(row);
        }
    }

    /**
     * Both extras must be non-empty. Otherwise no loading is shown, no request is sent, and the
     * brief block stays hidden. Request code 1 is the state that onResponse handles.
     */
    @Override
    protected final void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            this.cityId = intent.getStringExtra("cityId");
            this.businessId = intent.getStringExtra("businessId");
            if (!TextUtils.isEmpty(this.cityId) && !TextUtils.isEmpty(this.businessId)) {
                showLoading();
                new HashMap();
                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put("cityId", this.cityId);
                paramMap.put("storeId", this.businessId);
                new NetworkRequestHandler(this).request(paramMap, UrlStringLoader.getUrl(getApplicationContext(), "shop_consume_details_url"), 1, this);
            }
        }
    }

    /**
     * The brief block is hidden until onResponse shows it after a good parse; the two text views
     * hidden here are never shown again in this class.
     */
    @Override
    protected final void initData() {
        ((TextView) findViewById(R.id.tvCategory)).setText("商户详情");
        findViewById(R.id.ivInformation).setVisibility(View.GONE);
        findViewById(R.id.ivPreference).setVisibility(View.GONE);
        findViewById(R.id.ivWeixin).setVisibility(View.VISIBLE);
        this.storeNameView = (TextView) findViewById(R.id.tvName);
        this.storeAddressView = (TextView) findViewById(R.id.tvAddress);
        this.storePhoneView = (TextView) findViewById(R.id.tvPhone);
        this.storeImageView = (ImageView) findViewById(R.id.ivBrief);
        this.exchangeListLayout = (LinearLayout) findViewById(R.id.layoutExchange);
        findViewById(R.id.layoutBrief).setVisibility(View.GONE);
        findViewById(R.id.tvSpecial).setVisibility(View.GONE);
        findViewById(R.id.tvPreference).setVisibility(View.GONE);
        this.firstTabButton = (Button) findViewById(R.id.buttonPhone);
        this.secondTabButton = (Button) findViewById(R.id.buttonPeripheral);
        this.thirdTabButton = (Button) findViewById(R.id.buttonMessage);
        this.fourthTabButton = (Button) findViewById(R.id.buttonFour);
        this.contentEdit = (EditText) findViewById(R.id.editText);
    }

    /**
     * Uses the tab button fields, so it must run after initData has assigned them, or
     * setOnClickListener hits null.
     */
    @Override
    protected final void initListeners() {
        findViewById(R.id.layoutMap).setOnClickListener(new ShopConsumeMapClickListener(this));
        findViewById(R.id.ivLine).setOnClickListener(new ShopConsumeOtherBusinessListener(this));
        findViewById(R.id.btnBack).setOnClickListener(new ShopConsumeBackListener(this));
        findViewById(R.id.layoutPhone).setOnClickListener(new ShopConsumeDialListener(this));
        findViewById(R.id.ivWeixin).setOnClickListener(new ShopConsumeActionListener(this));
        // Touch listeners are set on both the area below and the overlay itself, alongside the
        // overlay's visibility flag.
        findViewById(R.id.layoutBelow).setOnTouchListener(new ShopConsumeTouchBlockListener(this));
        findViewById(R.id.layoutOverlay).setOnTouchListener(new ShopConsumeTouchListener(this));
        this.firstTabButton.setOnClickListener(new ShopConsumeToggleSecondListener(this));
        this.thirdTabButton.setOnClickListener(new ShopConsumeToggleThirdListener(this));
        this.secondTabButton.setOnClickListener(new ShopConsumeToggleFirstListener(this));
        this.fourthTabButton.setOnClickListener(new ShopConsumeShareListener(this));
    }

    @Override // com.pingan.suixing.base.BaseActivity
    protected final int getLayoutId() {
        return R.layout.activity_shop_consume_detail;
    }

    /**
     * A back press while the overlay is open only closes it, and a second back press finishes the
     * activity.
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
