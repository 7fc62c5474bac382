/*
 * Sends requests built by RequestBuilder through the inherited processRequest, or replays an
 * assets file in pseudo-data mode, and routes results through deliver. deliver sorts each result
 * into relogin (JSON statusCode "1030"), success or failure. An AbsBaseActivity context receives
 * relogin and failure as Messages on its own handler. Other contexts get a Runnable posted on the
 * main looper, and so does every success. After a login or register response, deliver stores the
 * Set-Cookie values in a static field that RequestBuilder later reads into headers, and it uses
 * the context from the latest sendRequest call.
 */
package com.pingan.common.request;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pingan.cache.net.ActivityRequestHandler;
import com.pingan.cache.net.HttpConfig;
import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.tools.ConstantLookup;
import com.pingan.common.tools.DebugLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkRequestHandler
  extends ActivityRequestHandler
{
  /**
   * Package-private so the three Runnables can call it from the main thread.
   */
  ResponseCallback callback;
  private Handler handler = new Handler(Looper.getMainLooper());
  private Context context;

  public NetworkRequestHandler(ResponseCallback callback)
  {
    super(callback);
    this.callback = callback;
  }

  /**
   * 处理请求结果，status 为 0 表示成功，结果在主线程回调
   */
  @Override
  protected final void deliver(final int status, final Object result, final int type, final int mode)
  {
    DebugLog.logError(status + "");
    if (status == 0) {
      if (result != null) {
        final byte[] bytes = (byte[])result;
        // Decodes the bytes with the platform default charset.
        final String resultStr = new String(bytes);
        try
        {
          final JSONObject json = new JSONObject(resultStr);
          if ("1030".equals(json.optString("statusCode")))
          {
            if (this.context instanceof AbsBaseActivity)
            {
              final Message message = new Message();
              // arg1 is 2 here and 1 on failure, so the activity's handler can tell the cases
              // apart; returning skips cookie capture and the success post.
              message.arg1 = 2;

              ((AbsBaseActivity)this.context).handler.sendMessage(message);
              return;
            }
            this.handler.post(new ReloginRunnable(this, status, result, type, mode));
            return;
          }
        }
        catch (JSONException localJSONException)
        {
          // A body that is not JSON is only logged, and the response then continues down the
          // success path, as does any other statusCode.
          localJSONException.printStackTrace();
        }
      }
      // 登录、注册页面把返回的 Cookie 写入 <包名>.common.Constants.Set_Cookie
      if ((this.context != null) && 
        ((TextUtils.equals("LoginActivity", this.context.getClass().getSimpleName())) || (TextUtils.equals("RegisterActivity", this.context.getClass().getSimpleName())))) {
        Map<String, List<String>> headers = HttpConfig.getHeaders();
        if (headers != null) {
          for (String name : headers.keySet()) {
            // Matches the header name exactly, case included.
            if ("Set-Cookie".equals(name))
            {
              StringBuffer cookies = new StringBuffer();
              List<String> values = headers.get(name);
              for (int i = 0; i < values.size(); i++) {
                // Values are joined with commas and no trailing comma, so ["a=1", "b=2"] becomes
                // "a=1,b=2".
                if (i == -1 + values.size())
                  cookies.append(values.get(i));
                else {
                  cookies.append(values.get(i) + ",");
                }
              }
              // An empty list, or values that are all empty, leaves the stored cookie unchanged.
              if (!"".equals(cookies.toString())) {
                String packageName = this.context.getPackageName();
                String cookie = cookies.toString();

                if ("common.Constants.Set_Cookie".contains(".")) {
                  try {
                    String[] parts = "common.Constants.Set_Cookie".split("\\.");
                    if (3 == parts.length) {
                      // The three parts resolve to class <package>.common.Constants and its public
                      // field Set_Cookie; the target is null because the field is static.
                      Field field = Class.forName(packageName + "." + parts[0] + "." + parts[1]).getField(parts[2]);
                      field.setAccessible(true);
                      field.set(null, cookie);
                    }
                  }
                  catch (ClassNotFoundException localClassNotFoundException) {
                    // Each reflection failure is only logged, so the request still succeeds, just
                    // without a stored cookie.
                    localClassNotFoundException.printStackTrace();
                  }catch (SecurityException localSecurityException) {
                      localSecurityException.printStackTrace();
                  }catch (NoSuchFieldException localNoSuchFieldException) {
                      localNoSuchFieldException.printStackTrace();
                  }catch (IllegalArgumentException localIllegalArgumentException) {
                      localIllegalArgumentException.printStackTrace();
                  }catch (IllegalAccessException localIllegalAccessException) {
                      localIllegalAccessException.printStackTrace();
                  }
                }
              }
            }
          }
        }
      }

      // Reached for every status-0 response not handled as relogin, including those with a null
      // result.
      this.handler.post(new SuccessRunnable(this, status, result, type, mode));
    } else if (this.context instanceof AbsBaseActivity) {
      Message message = new Message();
      message.arg1 = 1;
      // arg2 carries the request mode.
      message.arg2 = mode;

      ((AbsBaseActivity)this.context).handler.sendMessage(message);
    } else {
      this.handler.post(new FailureRunnable(this, status, result, type, mode));
    }
  }


  public final void request(Map<String, String> params, String url, int mode, Context context)
  {
    // Sends with no assets file name and as type 101.
    dispatchRequest(params, url, mode, null, context, false);
  }

  public final void dispatchRequest(Map<String, String> params, String url, int mode, String reqCode, Context context, boolean useGet)
  {

    sendRequest(params, url, mode, reqCode, context, useGet);
  }
/**
 * 执行网络请求
 * @param params  请求参数
 * @param url   请求url
 * @param mode    请求模式
 * @param reqCode      假数据模式下读取的 assets 文件名
 * @param context        上下文
 * @param useGet   为 true 时请求类型为 102，否则为 101
 */
  public final void sendRequest(Map<String, String> params, String url, int mode, String reqCode, Context context, boolean useGet)
  {
    this.context = context;
    // Pseudo-data mode is on only when the constant's text equals "true", ignoring case. deliver
    // then runs on the caller's thread, but its results still reach callers through handlers.
    if ("true".equalsIgnoreCase(ConstantLookup.getStringConstant(context.getPackageName(), "common.Constants.isPseudoData"))) {
      this.context = context;
      try
      {
        AssetManager localAssetManager = context.getAssets();
        // The assets content is delivered as status 0 with type 0, so it passes through the same
        // 1030 and cookie checks as a real response.
        deliver(0, CommonUtils.readStream(localAssetManager.open(reqCode)).getBytes(), 0, mode);
      } catch (IOException localIOException) {
        // An unreadable assets file is logged and delivered as a failure.
        localIOException.printStackTrace();
        deliver(1, null, 0, mode);
      }
    }else{
      // When useGet is true the type is 102, which puts the parameters in the URL; otherwise it is
      // 101, which sends them as postData.
      RequestBuilder requestBuilder = new RequestBuilder(context, params, url).setMode(mode).setRequestType(useGet ? 102 : 101);
      if (requestBuilder == null) {
        throw new IllegalArgumentException("requestBuilder should not be null.");
      }
      this.context = requestBuilder.context;
      // processRequest comes from ActivityRequestHandler and receives the finished RequestOptions.
      processRequest(requestBuilder.build());
    }

  }

}
