/*
 * Shows one policy's details per page of a swipeable pager, with one inflated page for each policy
 * record stored in the "policy_info" preference. initData builds the pages and sizes the per-page
 * loading and loaded flags. It then either fills the last page from a "new_record" JSON extra or
 * calls loadPolicy for the starting page. loadPolicy encrypts the policy number and ID number with
 * the public key of a bundled certificate and sends them. onResponse parses the reply, marks the
 * page loaded and passes it to fillPolicyView when the status code is "0000". A gesture detector
 * sees every touch before the pager does.
 */
package com.pingan.suixing;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.DebugLog;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.PolicyDetailList;
import com.pingan.suixing.bean.PolicyDetailList.PlanInfo;
import com.pingan.suixing.bean.PolicyRecordList;
import com.pingan.suixing.json.JsonHelper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 保单详情页
public class PolicyDetailActivity extends BaseActivity implements
        ResponseCallback {
    // 每条保单对应的页面
    List<View> views = new ArrayList<View>();
    /**
     * Stored policy records, in the same order as views, so record i supplies the query for page
     * i.
     */
    private List<PolicyRecordList.PolicyRecordBean> policyRecords;

    private ViewPager viewPager;

    private PolicyPagerAdapter adapter;
    private GestureDetector gestureDetector;
    /**
     * Index of the page shown at start: the policy_position extra, or the last index when that
     * extra is -1.
     */
    int currentPosition;
    /**
     * One Toast made with empty text in initData and kept for reuse.
     */
    Toast toast;
	/**
	 * Per-page flags indexed like views. Both arrays are created in initData only after every page
	 * is inflated, and loadPolicy writes to them, so it must not run before that.
	 */
	boolean[] loading;
	boolean[] loaded;
	
    /**
     * 加载指定 Item 的档案
     */
    final void loadPolicy(int item) {
    	// Marks the page busy before the request, so the flag is set while the reply is pending;
    	// onResponse and onLoadComplete clear it.
    	loading[item] = true;
    	StringBuilder sb = new StringBuilder();
    	// Indices past the last stored record take their query from the policy_no and id_no extras
    	// of the launching intent; for example, with three records, item 3 uses the intent.
    	if ( item > policyRecords.size() - 1 ) {
    		sb.append("policyNo=")
                    .append(this.getIntent().getExtras().getString("policy_no"))
                    .append("&idNo=")
                    .append(getIntent().getExtras().getString("id_no"));
    	} else {
    		sb.append("policyNo=").append(policyRecords.get(item).getPolicyId())
    		.append("&idNo=").append(policyRecords.get(item).getId());
    	}
        
        
        InputStream is;
        PublicKey publicKey;
        String dataStr = null;
        // The query text, such as "policyNo=P1&idNo=X2", is encrypted with the public key of the
        // X.509 certificate in assets. If opening, parsing or encrypting throws, the trace is
        // printed and dataStr stays null, yet the request is still sent with it.
        try {
            is = new BufferedInputStream(getAssets().open("public_key.cer"));
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate cert = cf.generateCertificate(is);
            is.close();
            
            publicKey = cert.getPublicKey();
            dataStr = PolicyAddRecordActivity.encryptString(publicKey,sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", dataStr);
        
        // The pager's current item, not the item argument, is passed as the request tag, and
        // onResponse and onLoadComplete use that tag as the page index.
        new NetworkRequestHandler(this).dispatchRequest(params,UrlStringLoader.getUrl(getApplicationContext(), "url_carwashindex_host")+"?act=policy&st=get_policy", 
                viewPager.getCurrentItem(), null,PolicyDetailActivity.this,false);
        showLoading();
    }

    /**
     * 为一个页面填充保单详情
     */
    private void fillPolicyView(PolicyDetailList policy, View view) {
        String policyNumber = policy.mPolicyDetailBean.body.policyInfo.policyNo;
        String policyName = policy.mPolicyDetailBean.body.policyInfo.planName;
        String policyState = policy.mPolicyDetailBean.body.policyInfo.policyState;
        String protectBeginTime = policy.mPolicyDetailBean.body.policyInfo.insuranceBeginTime;
        String protectEndTime = policy.mPolicyDetailBean.body.policyInfo.insuranceEndTime;

        ((TextView) (view.findViewById(R.id.detail_policy_number)))
                .setText(policyNumber);
        ((TextView) (view.findViewById(R.id.detail_policy_name)))
                .setText(policyName);
        ((TextView) (view.findViewById(R.id.detail_policy_state)))
                .setText(policyState);
        ((TextView) (view.findViewById(R.id.detail_protect_begin)))
                .setText(protectBeginTime);
        ((TextView) (view.findViewById(R.id.detail_protect_end)))
                .setText(protectEndTime);

        // Builds one line per duty as name：amount元; for example, two duties give
        // "A：100元\nB：50元\n". The substring drops only the trailing newline, and Math.max keeps an
        // empty plan list at an empty string instead of a negative end index.
        StringBuilder guarantee = new StringBuilder();
        for (PlanInfo g : policy.mPolicyDetailBean.body.policyInfo.planInfo) {
            guarantee.append(g.dutyName).append("：").append(g.amount)
                    .append("元\n");
        }
        ((TextView) (view.findViewById(R.id.detail_guarantee)))
                .setText(guarantee.substring(0, Math.max(0, guarantee.length() - 1)));
        
        // Tells the pager adapter that page content changed so the pager redraws it.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onResponse(Object result, int loadState) {
        // The reply body arrives as raw bytes and is decoded with the platform default charset
        // before JSON parsing.
        byte[] data = (byte[]) result;
        //答应出来获取的json数据
        String jsonData = new String(data);
        DebugLog.logInfoWithTag("VC", "jsonData = " + jsonData);
        PolicyDetailList policyDetailBean = JsonHelper.fromJson(jsonData,
                PolicyDetailList.class);
        
        // The loading indicator is hidden and the page flags are settled before the status check,
        // so a failed reply still counts as loaded.
        hideLoading();
        
        loaded[loadState] = true;
        loading[loadState] = false;
        
        String statusCode = policyDetailBean.statusCode;
        // Any status other than "0000" shows the server message in a confirm dialog and leaves the
        // page unfilled.
        if (!statusCode.equals("0000")) {
            DebugLog.logInfoWithTag("PolicyDetailActivity", policyDetailBean.message);
            loaderHelper.showConfirm(policyDetailBean.message, this
                    , false);
            return;
        } else {

            View newView = views.get(loadState);
            fillPolicyView(policyDetailBean, newView);
        }
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_text)).setText("保单详情");

        // A policy_position of -1 means a record was just added: the pager opens on the last page,
        // which is filled from the new_record JSON extra without a network request.
        int position = this.getIntent().getExtras().getInt("policy_position");
        currentPosition = position;

        gestureDetector = new GestureDetector(
                new PolicyGestureListener(this));
        
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // 加载保单列表
        SharedPreferences preference = getSharedPreferences("suixing",
                MODE_PRIVATE);

        // When nothing is stored, the fallback JSON holds an empty policy_records array, which
        // gives no pages.
        policyRecords = JsonHelper.fromJson(
                preference.getString("policy_info", "{\"policy_records\":[]}"),
                PolicyRecordList.class).mPolicyBeans;
        // 从本地获取保单列表，加载所有保单列表到pagerview
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (PolicyRecordList.PolicyRecordBean policy : policyRecords) {
            View view = inflater.inflate(R.layout.page_policy_details, null);
            views.add(view);
        }

        adapter = new PolicyPagerAdapter(this, views);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position == -1 ? (views.size() - 1)
                : position);
        loading = new boolean[views.size()];
        loaded = new boolean[views.size()];
        
        if ( position == -1 ) {
        	loading[views.size() - 1] = true;
        	currentPosition = views.size() - 1;
        	fillPolicyView(JsonHelper.fromJson(getIntent().getExtras().getString("new_record"), PolicyDetailList.class), views.get(views.size() - 1));
        } else {		
        	// In this branch position is never -1, so the page at position is fetched over the
        	// network.
        	loadPolicy( position == -1 ? (views.size() - 1) : position );
		}
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.back).setOnClickListener(new PolicyDetailBackListener(this));
        viewPager.setOnPageChangeListener(new PolicyPageChangeListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_detail;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector consumes the event it is still dispatched, but as ACTION_CANCEL. Child
        // views such as the pager then drop the touch they were tracking instead of acting on it.
        if (gestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

	@Override
	public void onLoadComplete() {
		// loadState here is a field declared outside this class. Only a load whose tag matches the
		// page on screen reaches the base completion handling.
		loading[loadState] = false;
		if ( loadState == viewPager.getCurrentItem() ) {
			super.onLoadComplete();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Reports result code 1 to the launching activity, then closes instead of running the
		// default back handling.
		setResult(1);
		finish();
	}
}
