/*
 * Turns a context, a parameter map and a URL into RequestOptions for NetworkRequestHandler. build
 * encodes the parameters into either the URL or the POST body, depending on the request type. It
 * attaches device and session headers chosen by the application's package name and copies mode
 * into flags. Callers set the type and mode through the chained setters before calling build.
 */
package com.pingan.common.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pingan.cache.net.HttpConfig;
import com.pingan.cache.net.RequestOptions;
import com.pingan.common.common.UserSession;
import com.pingan.common.tools.ConstantLookup;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装创建网络请求包解析类，进行通过请求参数，请求类型，请求url返回网络请求option
 */
public final class RequestBuilder
{
  private Map<String,String> params;
  private String url;
  /**
   * Starts at 101, and setRequestType admits only 101 or 102, so build's IllegalStateException
   * branch is not reached through this class.
   */
  private int requestType = 101;
  private int mode;
  private int timeout;
  private boolean secure;
  /**
   * Package-private so NetworkRequestHandler can read it back when it sends the request.
   */
  Context context;

  public RequestBuilder(Context context, Map<String,String> params, String url) {
    this.context = context;
    this.params = params;
    this.url = url;
  }

  /**
   * 构建网络请求，参数为属性设置的参数，返回网络请求的选项
   */
  public final RequestOptions build(){
	    RequestOptions requestOptions = new RequestOptions();
	    // The request type decides between POST and GET in HttpConnector.
	    requestOptions.requestType = this.requestType;
	    if(requestType == 102){
	    	// Type 102 appends the query built from params to the URL after "?"; 101 keeps the URL
	    	// and puts the same string in postData.
	    	requestOptions.url = url + "?" + HttpConfig.buildQuery(params);
	    }else if(requestType == 101){
	    	requestOptions.postData = HttpConfig.buildQuery(params);
	    	requestOptions .url = this.url;
	    }else {
	    	throw new IllegalStateException("not defined request type:"
	    			+ requestType);
	    }
	    // One package gets no headers and another gets a device-only set; every other package gets
	    // session headers plus the stored cookie.
	    if (this.context.getPackageName().equals("com.pingan.licai")) {
      requestOptions.headers = null;
    } else {
      // 设置请求头
      Context context = this.context;
      HashMap<String,String> headers = new HashMap<String, String>();
      // "phone" is the telephony service name; getDeviceId supplies the device and udid headers.
      TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
      // Screen size comes from the "screen" preferences opened with mode 0 and defaults to 480x800
      // when no value was saved.
      SharedPreferences preferences = context.getSharedPreferences("screen", 
        0);
      if (context.getPackageName().equals("com.pingan.suixing")) {
        headers.put("os", "android");
        headers.put("osversion", Build.VERSION.RELEASE);
        headers.put("appversion", ConstantLookup.getStringConstant(context.getPackageName(), 
          "common.Constants.VERSION"));
        headers.put("device", telephonyManager.getDeviceId());
        headers.put("screen_size", preferences.getString("screenSize", 
          "480x800"));
      }else{
          // Each of these headers reads the user through UserSession.getInstance, so the values
          // reflect the session at build time.
          headers.put("moblieNo", UserSession.getInstance(context).getUser().getMobile());
          //当前登录用户id
          headers.put("loginId", UserSession.getInstance(context).getUser().getLoginId());
          headers.put("memberId", UserSession.getInstance(context).getUser().getMemberId());
          headers.put("screenSize", preferences.getString("screenSize", 
                  "480x800"));
          headers.put("platform", "android");
          headers.put("udid", telephonyManager.getDeviceId());
          headers.put("clientVer", ConstantLookup.getStringConstant(context.getPackageName(), 
                  "common.Constants.VERSION"));
          headers.put("protocolVer", ConstantLookup.getStringConstant(context.getPackageName(), 
                  "common.Constants.PROTOCOlVER"));
          headers.put("sourceId", ConstantLookup.getStringConstant(context.getPackageName(), 
                  "common.Constants.SOURCEID"));
          headers.put("subSourceId", ConstantLookup.getStringConstant(context.getPackageName(), 
                  "common.Constants.SUBSOURCEID"));
          headers.put("model", Build.MODEL);
          headers.put("carrier", "");

          // Reads the cookie that NetworkRequestHandler stores after a login or register response;
          // a null or empty value adds no header.
          String cookie = ConstantLookup.getStringConstant(context.getPackageName(),
                  "common.Constants.Set_Cookie");
          if(!TextUtils.isEmpty(cookie))
          	headers.put("Set-Cookie", cookie);
      }
      requestOptions.headers =headers;
    }

    // mode travels unchanged as flags, and caching is always off for these requests.
    requestOptions.flags = this.mode;
    requestOptions.useCache = false;
    requestOptions.keepAlive = this.secure;
    // Zero, the default, leaves readTimeout at whatever RequestOptions sets.
    if (this.timeout > 0) {
      requestOptions.readTimeout = this.timeout;
    }
    return requestOptions;

  }

  
  public final RequestBuilder setRequestType(int type)
  {
    // Any other type fails here, when the builder is configured, rather than later in build.
    if ((type != 101) && (type != 102)) {
      throw new IllegalArgumentException("invalid requestType:" + type);
    }
    this.requestType = type;
    return this;
  }

  public final RequestBuilder setMode(int flag) {
    this.mode = flag;
    return this;
  }

}
