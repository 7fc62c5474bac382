/*
 * Shows a full-screen translucent dialog with a title bar and a WebView that loads the given URL.
 * WeiboWebViewClient drives it through handleRedirectUrl, showModelLoadingDialog and
 * dismissLoadingdialog. The web view stays hidden until a page finishes, and a loading dialog
 * covers the wait only when the network is connected. Cancelling that loading dialog runs onBack,
 * which stops and destroys the WebView before closing.
 */
package com.pingan.suixing.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pingan.common.tools.CommonUtils;
import com.pingan.common.view.LoadingDialog;

public class MyWeiboDialog extends Dialog implements android.view.View.OnClickListener{
    static FrameLayout.LayoutParams FILL;

    private LoadingDialog mLoadingDialog;

    private String mUrl;
    com.weibo.sdk.android.c mListener;
    Context context;

    private static int theme;
 
    static {
        FILL = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        // theme must be static because the constructor reads it inside the super call, before
        // instance fields exist; this block sets it when the class loads.
        theme = android.R.style.Theme_Translucent_NoTitleBar;
    }

    WebView mWebView;

    public MyWeiboDialog(Context context, String url, com.weibo.sdk.android.c listener) {
        super(context, theme);  
        mUrl = url;
        mListener = listener;
    
    }

    /**
     * Parses the redirect URL into a Bundle and passes it on by its error and error_code entries.
     * With neither entry, the whole Bundle goes to mListener.a. With "access_denied", the
     * no-argument a() is called. Any other error is wrapped with its code and passed on.
     */
    final void handleRedirectUrl(WebView view, String url) {
        Bundle values = com.weibo.sdk.android.b.b.a(url);

        String error = values.getString("error");
        String error_code = values.getString("error_code");

        if (error == null && error_code == null) {
            mListener.a(values);
        } else if ("access_denied".equals(error)) {
            // 用户或授权服务器拒绝授予数据访问权限
            mListener.a();
        } else {
            // A missing error_code is passed as 0.
            if (error_code == null) {
                mListener.a(new com.weibo.sdk.android.e(error, 0));
            } else {
                // A non-numeric error_code makes parseInt throw NumberFormatException; "21330"
                // becomes 21330.
                mListener.a(new com.weibo.sdk.android.e(error, Integer.parseInt(error_code)));
            }
        }
    }

    private void setUpWebView() {
        // Needs the layout from setContentView, which is why onCreate calls this only after
        // setting it.
        mWebView = (WebView) findViewById(com.pingan.suixing.R.id.my_webView);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WeiboWebViewClient(this));
        mWebView.loadUrl(mUrl);
        // Hidden right after loading starts; onPageFinished in the client makes it visible.
        mWebView.setVisibility(View.INVISIBLE);
    }

    public void showModelLoadingDialog() {
    	// When offline no loading dialog is created, so mLoadingDialog can stay null, which
    	// dismissLoadingdialog allows for.
    	if(CommonUtils.isNetworkConnected(getContext())){
    		mLoadingDialog = new LoadingDialog(getContext());
            mLoadingDialog.setOnCancelListener(new WeiboDialogCancelListener(this));
            mLoadingDialog.show();
    	}
    }

    public void dismissLoadingdialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected void onBack() {
	    	// Any exception from teardown is swallowed so that dismiss below still runs.
	    	try{
			dismissLoadingdialog();
			if (mWebView != null) {
	            mWebView.stopLoading();
	            mWebView.destroy();
	        }
	    	}catch (Exception e) {
			// 此处不做处理
			}
        dismiss();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
		// Only the back button in the title bar closes the dialog; it calls dismiss directly
		// rather than onBack.
		if (v != null
				&& v.getId() == com.pingan.suixing.R.id.title_back) {
			dismiss();
		}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout must provide title_back, title_center and my_webView, which are all looked
		// up below.
		setContentView(com.pingan.suixing.R.layout.title_with_webview);
		findViewById(com.pingan.suixing.R.id.title_back).setVisibility(
				View.VISIBLE);
		((TextView) findViewById(com.pingan.suixing.R.id.title_center))
				.setText("新浪微博");
		setUpWebView();
		findViewById(com.pingan.suixing.R.id.title_back)
				.setOnClickListener(this);
	}
}
