/*
 * Drives MyWeiboDialog from WebView events. Each page start shows the loading dialog, and each
 * finish reveals the web view and hides it. A start on a URL beginning with MyWeibo.redirecturl is
 * intercepted: its parameters go to handleRedirectUrl, loading stops and the dialog closes. sms:
 * links open the messaging app, load errors go to the listener before closing, and any SSL error
 * cancels the load.
 */
package com.pingan.suixing.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weibo.sdk.android.d;

final class WeiboWebViewClient extends WebViewClient{
	final MyWeiboDialog dialog;
	WeiboWebViewClient(MyWeiboDialog dialog){
		super();
		this.dialog = dialog;
	}
	
	 @Override
     public final void onPageFinished(WebView view, String url) {
         super.onPageFinished(view, url);
         this.dialog.mWebView.setVisibility(View.VISIBLE);
         this.dialog.dismissLoadingdialog();
     }
	 
	 @Override
     public final boolean shouldOverrideUrlLoading(WebView view, String url) {
         if (url.startsWith("sms:")) {
             Intent sendIntent = new Intent(Intent.ACTION_VIEW);
             // Strips the scheme to get the number: "sms:10086" gives address "10086".
             sendIntent.putExtra("address", url.replace("sms:", ""));
             sendIntent.setType("vnd.android-dir/mms-sms");
             dialog.getContext().startActivity(sendIntent);
             return true;
         }else {
             return super.shouldOverrideUrlLoading(view, url); 
         }   
     }
	
	 @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Checked before the super call and the loading dialog, so the redirect page never shows a
      // loading dialog or renders.
      if (url.startsWith(MyWeibo.redirecturl)) {
          dialog.handleRedirectUrl(view, url);
          view.stopLoading();
          dialog.dismiss();
          return;
      }
      super.onPageStarted(view, url, favicon);
      dialog.showModelLoadingDialog();
  }
	 
	 @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      // Passes the description, error code and failing URL to mListener.a, then closes the dialog.
      dialog.mListener.a(new d(description, errorCode, failingUrl));
      dialog.dismiss();
  }
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
    		SslError error) {
        handler.cancel();
    }
	
}
