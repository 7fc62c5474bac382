/*
 * Shows the details of one merchant fetched from the network and offers map, other-merchant, dial
 * and share actions. initViews reads businessId and category from the launching Intent, then sends
 * a signed request with request code 1 unless the device is offline. onResponse decodes the bytes
 * and passes them to parseBusinesses, which fills businesses and converts each coordinate pair.
 * Only a reply with exactly one merchant fills the views assigned in initData and sets business,
 * which the map and other-merchant clicks then read. A drop-down share panel is tracked in
 * panelVisible: showPanel and hidePanel change it, and onBackPressed checks it. Static helpers
 * that take the activity let separate listener classes change its buttons, panel and navigation.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.NearbyBusinesBean;
import com.pingan.suixing.common.CommonTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户详情页面
 */
public class CarBusinessDetailActivity extends BaseActivity implements ResponseCallback, View.OnClickListener
{

    /**
     * When the Intent has no businessId, initViews returns early and no request is sent.
     */
    private String businessId                   = null;                 // 商户Id
    private List<NearbyBusinesBean> businesses = null;                 // 商户信息列表
    /**
     * Set from the parsed list only after a successful response; until then it stays null.
     */
    NearbyBusinesBean business                = null;                 // 商户信息
    private TextView nameView                   = null;                 // 商户名称textview
    private ImageView photoView                 = null;                 // 商户图标photoView
    private TextView addressView                = null;                 // 商户地址textview
    private TextView phoneView                  = null;                 // 商户电话textview
    private RatingBar ratingBar                 = null;                 // 等级条ratingBar
    EditText contentEdit                        = null;                 // 分享内容文本框contentEdit
    /**
     * Built in onResponse from the share_text resource and the merchant name; showPanel copies it
     * into contentEdit.
     */
    String shareText                            = null;                 // 分享字符串shareText
    int selectedTab                             = 0;                    // 选中的tab

    private final int tabOne                    = 1;                    // 第一个tab
    private final int tabTwo                    = 2;                    // 第二个tab
    private final int tabThree                  = 3;                    // 第三个tab
    private final int tabDefault                = 1;                    // 默认tab

    boolean                                 weiboSelected           = false;
    boolean                                 friendsSelected               = false;
    boolean                                 momentsSelected            = false;

    Button firstButton                          = null;
    Button secondButton                         = null;
    Button thirdButton                          = null;
    private Button                          fourthButton        = null;         // 分享按钮
    /**
     * Created in initViews; postUiTask posts through it, so it must not be called before initViews
     * has run.
     */
    Handler uiHandler                           = null;                 // 消息处理器

    /**
     * Set by showPanel and cleared by hidePanel; onBackPressed uses it to decide between closing
     * the panel and finishing.
     */
    boolean panelVisible                        = false;                // 向下面板是否可见panelVisible
    private String category                     = null;                 // 分类代码
    /**
     * Overwritten for each parsed merchant, so after parsing these two fields hold the converted
     * coordinates of the last entry in the array.
     */
    private double latitude                     = 0;                    // 纬度
    private double longitude                    = 0;                    // 经度
    
    /**
     * Factor applied to the raw latitude and longitude inside the sine and cosine correction terms
     * in parseBusinesses.
     */
    private final double        offsetConstant  = 52.35987755982988;            // 偏移常量

    /**
     * 通过消息处理器投递界面任务
     */
    static void postUiTask(CarBusinessDetailActivity activity)
    {
        // The Handler was created without a Looper argument in initViews, so the runnable runs on
        // the looper of the thread that created it.
        activity.uiHandler.post(new CarBusinessLoginErrorRunnable(activity));
    }

    /**
     * 解析服务端原始商户详情JSON数据信息
     * @return true：仅解析出一个商户，否则，失败
     */
    private boolean parseBusinesses(String jsonData)
    {
        // Null or empty text returns false at once and leaves businesses unchanged.
        if (!TextUtils.isEmpty(jsonData))
        {
            // A fresh list is created for every non-empty reply, even one that later fails to
            // parse.
            businesses = new ArrayList<NearbyBusinesBean>();
            try
            {
                JSONObject doc = new JSONObject(jsonData);
                // optString gives "" for a missing field, so a reply without status falls through
                // to false instead of throwing.
                String status = doc.optString("status");
                if (status.equals("OK"))
                {
                    // 确定有商户信息
                    JSONArray businessArr = doc.optJSONArray("businesses");
                    // Each element is cast to JSONObject and turned into one NearbyBusinesBean.
                    for (int i = 0; i < businessArr.length(); i++)
                    {
                        JSONObject obj = (JSONObject) businessArr.get(i);
                        
                        NearbyBusinesBean bean = new NearbyBusinesBean();
                        // 获取原始的经纬度数据
                        double lat = obj.optDouble("latitude");
                        double lng = obj.optDouble("longitude");
                        // 偏移经纬度到百度地图上
                        double radius = Math.sqrt(lat * lat + lng * lng) + 0.00002 * Math.sin(lat * offsetConstant);
                        double angle = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * offsetConstant);
                        // This writes the activity fields, not locals, and then copies them into
                        // the bean.
                        latitude = 0.006 + radius * Math.sin(angle);
                        longitude = 0.0065 + radius * Math.cos(angle);
                        bean.latitude = latitude;
                        bean.longitude = longitude;
                        // The distance is stored as the raw string from the reply.
                        bean.distance = obj.optString("distance");
                        bean.businessId = obj.optString("business_id");
                        bean.name = obj.optString("name");
                        bean.branchName = obj.optString("branch_name");
                        bean.address = obj.optString("address");
                        bean.telephone = obj.optString("telephone");
                        bean.avgRating = obj.optDouble("avg_rating");
                        bean.businessUrl = obj.optString("business_url");
                        bean.photoUrl = obj.optString("photo_url");
                        bean.smallPhotoUrl = obj.optString("s_photo_url");
                        
                        businesses.add(bean);
                    }
                    
                    // Succeeds only when exactly one merchant was parsed; zero or several return
                    // false even though businesses has been filled.
                    if (businesses.size() == 1)
                    {
                        return true;
                    }
                }
            }
            catch (JSONException e)
            {
                // On malformed JSON the exception is printed and the method falls through to
                // false.
                e.printStackTrace();
            }
        }
        
        return false;
    }

    /**
     * 将分享内容发送给微博好友
     */
    static void shareToWeiboFriends(CarBusinessDetailActivity activity)
    {
        Intent intent = new Intent();
        intent.setClass(activity, WeiboFriendsListActivity.class);
        // Sends the trimmed current text of the editor, so any edits the user made to the
        // prefilled share text are what is sent.
        intent.putExtra("content", activity.contentEdit.getText().toString().trim());
        activity.startActivity(intent);
    }

    /**
     * 显示向下面板并填入分享内容
     */
    static void showPanel(CarBusinessDetailActivity activity)
    {
        // Shows the panel and refills the editor with shareText each time, which replaces anything
        // typed earlier.
        activity.findViewById(R.id.dropdown_panel).setVisibility(View.VISIBLE);
        activity.contentEdit.setText(activity.shareText);
        activity.panelVisible = true;
    }

    /**
     * Each of these static helpers pairs a background drawable with a text colour for one tab
     * button: car images for the first, insurance for the second and park for the third.
     */
    static void setFirstButtonSelected(CarBusinessDetailActivity activity)
    {
        activity.firstButton.setBackgroundResource(R.drawable.car_button_selected);
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
    }

    static void setFirstButtonNormal(CarBusinessDetailActivity activity)
    {
        activity.firstButton.setBackgroundResource(R.drawable.car_button_normal);
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.tab_text_normal));
    }

    static void setSecondButtonSelected(CarBusinessDetailActivity activity)
    {
        activity.secondButton.setBackgroundResource(R.drawable.insurance_button_selected);
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
    }

    static void setThirdButtonSelected(CarBusinessDetailActivity activity)
    {
        activity.thirdButton.setBackgroundResource(R.drawable.park_button_selected);
        activity.thirdButton.setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
    }
    
    /**
     * 隐藏向下面板
     */
    final void hidePanel()
    {
        // Hides the panel and clears the flag together so that onBackPressed stays in step.
        this.findViewById(R.id.dropdown_panel).setVisibility(View.GONE);
        panelVisible = false;
    }

    static void setThirdButtonNormal(CarBusinessDetailActivity activity)
    {
        activity.thirdButton.setBackgroundResource(R.drawable.park_button_normal);
        activity.thirdButton.setTextColor(activity.getResources().getColor(R.color.tab_text_normal));
    }

    static void setSecondButtonNormal(CarBusinessDetailActivity activity)
    {
        activity.secondButton.setBackgroundResource(R.drawable.insurance_button_normal);
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.tab_text_normal));
    }
    
    @Override
    protected final void initViews()
    {
        // Must exist before postUiTask is used.
        uiHandler = new Handler();  // 初始化消息处理器
        
        Intent intent = this.getIntent();
        if (intent != null)
        {
            businessId = intent.getStringExtra("businessId");  // 获取businessId
            category = intent.getStringExtra("category");  // 获取分类代码

            // With no merchant ID the method stops before the network check, so no request is sent
            // and the content area stays hidden.
            if (businessId == null)  // 加载对象为空
            {
                return;
            }
        }

        // When offline, only a confirm dialog is shown and no request is sent.
        if (!CommonUtils.isNetworkConnected(this))  // 不存在可用网络时
        {
            loaderHelper.showConfirm(this.getString(R.string.networkerror), CarBusinessDetailActivity.this, false);
        }
        else
        {
        
        // The loading indicator is hidden again in onResponse.
        showLoading();  // 显示进度框

        // 查询单个商户信息
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("business_id", businessId);
        requestParams.put("out_offset_type", "1");
        requestParams.put("platform", "2");

        // The signature is computed over the three parameters above, before sign and appkey are
        // added, so those two are not part of the signed set.
        String sign = CommonTool.getDianPingSign(this, requestParams);
        requestParams.put("sign", sign);
        requestParams.put("appkey", "YOUR_DIANPING_APP_KEY");
        // Request code 1 is the value onResponse switches on to handle this reply.
        new NetworkRequestHandler(this).dispatchRequest(
                requestParams,
                UrlStringLoader.getUrl(this.getApplicationContext(), "url_dianping_single_business"),
                1, null, this, true);
        }

    }
    
    @Override
    public final void onResponse(Object object, int request)
    {
        // The response object is cast to a byte array and decoded with the platform default
        // charset.
        byte[] bytedata = (byte[]) object;
        String content = new String(bytedata);
        
        Log.d("CarBusinessDetailActivity", "jsonData:" + content);

        // Loading is hidden before the request code is checked, so it is hidden for every
        // response.
        hideLoading();

        switch (request)
        {
            case 1:  // 加载商户信息结果
                if (parseBusinesses(content))  // 解析成功
                {
                    // 显示内容
                    this.findViewById(R.id.content).setVisibility(View.VISIBLE);
                    // Safe to index because parseBusinesses returned true only when the list has
                    // exactly one entry.
                    business = businesses.get(0);
                    nameView.setText(business.name + business.branchName);
                    // The combined name and branch name is the single format argument of the
                    // share_text string.
                    shareText = String.format(this.getResources().getString(R.string.share_text),
                            business.name + business.branchName);
                    
                    loadImage(business.smallPhotoUrl, photoView, R.drawable.ic_launcher);  // 加载商户图像
                    addressView.setText(business.address);  // 商户地址
                    
                    // An empty or missing telephone hides the phone row, so its dial handler
                    // cannot be reached.
                    if (!TextUtils.isEmpty(business.telephone))  // 电话存在
                    {
                        phoneView.setText(business.telephone);  // 商户电话
                    }
                    else  // 电话不存在
                    {
                        //隐藏电话项
                        this.findViewById(R.id.phone).setVisibility(View.GONE);
                        this.findViewById(R.id.image_phone_arrow).setVisibility(View.GONE);
                    }
                    // avgRating is a double and is narrowed to float for the rating bar.
                    ratingBar.setRating((float) business.avgRating);

                }
                else  // 解析失败
                {
                    // A failed parse shows the same network-error confirm as having no connection.
                    loaderHelper.showConfirm(this.getString(R.string.networkerror), CarBusinessDetailActivity.this, false);
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    protected final void initData()
    {

        // The content stays hidden until onResponse parses exactly one merchant.
        this.findViewById(R.id.content).setVisibility(View.GONE);
        ((TextView) this.findViewById(R.id.title)).setText("商户详情");

        nameView = (TextView) this.findViewById(R.id.name);
        photoView = (ImageView) this.findViewById(R.id.photo);
        addressView = (TextView) this.findViewById(R.id.address);
        phoneView = (TextView) this.findViewById(R.id.telephone);
        ratingBar = (RatingBar) this.findViewById(R.id.ratingBar);
        // The view fields are assigned here; onResponse and initListeners dereference them.
        firstButton = ((Button) findViewById(R.id.carbutton));
        secondButton = ((Button) findViewById(R.id.insurance));
        thirdButton = ((Button) findViewById(R.id.parkbutton));
        fourthButton = ((Button) this.findViewById(R.id.share));  // 分享按钮
        contentEdit = ((EditText) this.findViewById(R.id.content_edit));
        this.findViewById(R.id.business_header).setVisibility(View.VISIBLE);
        this.findViewById(R.id.business_url).setVisibility(View.VISIBLE);

    }

    @Override
    protected final void initListeners()
    {

        // The comment box and share layout are hidden, and the rating bar is shown, for this page.
        this.findViewById(R.id.comment_edit_layout).setVisibility(View.GONE);
        this.findViewById(R.id.share_layout).setVisibility(View.GONE);
        this.findViewById(R.id.ratingBar).setVisibility(View.VISIBLE);

        //其他商户
        this.findViewById(R.id.other_business).setOnClickListener(this);

        //导航按钮
        this.findViewById(R.id.choose_mode).setOnClickListener(this);

        //拨打电话
        this.findViewById(R.id.phone).setOnClickListener(this);

        //返回
        this.findViewById(R.id.title_return).setOnClickListener(this);

        this.findViewById(R.id.title_share).setOnClickListener(this);

        //url
        this.findViewById(R.id.business_url).setOnClickListener(new BusinessUrlClickListener(
                CarBusinessDetailActivity.this));

        //重试
        this.findViewById(R.id.retry).setOnClickListener(new CarBusinessRetryClickListener(
                CarBusinessDetailActivity.this));

        this.findViewById(R.id.share_dialog_layout).setOnTouchListener(new ConsumeTouchListener(this));

        this.findViewById(R.id.dropdown_panel).setOnTouchListener(
                new CarBusinessTouchListener(CarBusinessDetailActivity.this));

        firstButton.setOnClickListener(new CarBusinessFirstModeClickListener(this));

        thirdButton.setOnClickListener(new CarBusinessSecondModeClickListener(this));

        secondButton.setOnClickListener(new CarBusinessThirdModeClickListener(this));

        // 分享按钮
        fourthButton.setOnClickListener(new CarBusinessShareClickListener(this));

    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.car_business_detail;
    }
    
    // ************************************公有方法***************************************************

    @Override
    public void onBackPressed()
    {
        // Back closes the share panel first and only finishes the page when the panel is already
        // hidden.
        if (panelVisible)  // 向下面板可见
        {
            hidePanel();
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.choose_mode:  // 在地图上显示商户
            {
                Intent intent = new Intent(this.getApplicationContext(),
                        NearbyBusinessMapActivity.class);
                // Passes the name together with the coordinates that parseBusinesses converted,
                // not the raw values from the reply.
                intent.putExtra("businessName", business.name + business.branchName);
                intent.putExtra("businessLatitude", business.latitude);
                intent.putExtra("businessLongitude", business.longitude);
                startActivity(intent);
            }
                break;
            case R.id.other_business:  // 查看其他商户
            {
                Intent intent = new Intent(this.getApplicationContext(),
                        OtherBusinessActivity.class);
                // The converted coordinates and the category from the launching Intent are
                // forwarded to the other-merchants page.
                intent.putExtra("businessLatitude", business.latitude);
                intent.putExtra("businessLongitude", business.longitude);
                intent.putExtra("activityType", 5);
                intent.putExtra("type", 2);
                intent.putExtra("category", category);
                startActivity(intent);
            }
                break;
            case R.id.phone:  // 拨打电话
            {
                // Checks the text shown in the phone view rather than the bean, and does nothing
                // when it is empty.
                if (!TextUtils.isEmpty(phoneView.getText().toString()))
                {
                    Uri telUri = Uri.parse("tel:" + phoneView.getText().toString());
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, telUri));
                }
            }
                break;
            case R.id.title_return:  // 返回
            {
                // Routed through onBackPressed so the title return button also closes an open
                // panel first.
                onBackPressed();
            }
                break;
            case R.id.title_share:  // 打开分享面板
                // Opens the share panel with shareText, which stays null until a merchant has
                // loaded.
                showPanel(this);
                break;
        }
    }
    
}
