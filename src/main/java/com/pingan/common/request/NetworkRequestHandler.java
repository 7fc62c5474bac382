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

/**
 * Hands request results to the callback on the main thread, or to an AbsBaseActivity's handler for
 * relogin and failure.
 */
public final class NetworkRequestHandler
  extends ActivityRequestHandler
{
  ResponseCallback callback;
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Set on every sendRequest, so deliver always uses the context of the latest request on this
   * instance.
   */
  private Context context;

  public NetworkRequestHandler(ResponseCallback paramResponseCallback)
  {
    super(paramResponseCallback);
    this.callback = paramResponseCallback;
  }

  /**
   * 处理请求结果，status 为 0 表示成功，结果在主线程回调
   */
  @Override
  protected final void deliver(final int status, final Object result, final int type, final int mMode)
  {
    DebugLog.logError(status + "");
    if (status == 0) {
      if (result != null) {
        // A status 0 result must be a byte array; it is decoded with the platform default charset.
        final byte[] arrayOfByte = (byte[])result;
        final String resultStr = new String(arrayOfByte);
        try
        {
          final JSONObject localJSONObject = new JSONObject(resultStr);
          // A statusCode of "1030" diverts the result: activities get a message with arg1 2, other
          // contexts get ReloginRunnable, and the cookie and success steps are skipped.
          if ("1030".equals(localJSONObject.optString("statusCode")))
          {
            if (this.context instanceof AbsBaseActivity)
            {
              final Message message = new Message();
              message.arg1 = 2;

              ((AbsBaseActivity)this.context).handler.sendMessage(message);
              return;
            }
            this.handler.post(new ReloginRunnable(this, status, result, type, mMode));
            return;
          }
        }
        catch (JSONException localJSONException)
        {
          // A body that is not JSON still continues as a success.
          localJSONException.printStackTrace();
        }
      }
      // 登录、注册页面把返回的 Cookie 写入 <包名>.common.Constants.Set_Cookie
      if ((this.context != null) && 
        ((TextUtils.equals("LoginActivity", this.context.getClass().getSimpleName())) || (TextUtils.equals("RegisterActivity", this.context.getClass().getSimpleName())))) {
        Map<String, List<String>> localMap = HttpConfig.getHeaders();
        if (localMap != null) {
          for (String str1 : localMap.keySet()) {
            if ("Set-Cookie".equals(str1))
            {
              StringBuffer localStringBuffer = new StringBuffer();
              List<String> localList = localMap.get(str1);
              // Values are joined with commas and no trailing one: ["a=1", "b=2"] gives "a=1,b=2".
              for (int i = 0; i < localList.size(); i++) {
                if (i == -1 + localList.size())
                  localStringBuffer.append(localList.get(i));
                else {
                  localStringBuffer.append(localList.get(i) + ",");
                }
              }
              // An empty header list joins to an empty string, and nothing is written.
              if (!"".equals(localStringBuffer.toString())) {
                String str2 = this.context.getPackageName();
                String str3 = localStringBuffer.toString();

                if ("common.Constants.Set_Cookie".contains(".")) {
                  try {
                    // The name splits into three parts; with package com.x the target is field
                    // Set_Cookie on class com.x.common.Constants.
                    String[] arrayOfString = "common.Constants.Set_Cookie".split("\\.");
                    if (3 == arrayOfString.length) {
                      Field localField = Class.forName(str2 + "." + arrayOfString[0] + "." + arrayOfString[1]).getField(arrayOfString[2]);
                      localField.setAccessible(true);
                      // The field is static, so the target object is null; RequestBuilder.build
                      // reads it back as the Set-Cookie header.
                      localField.set(null, str3);
                    }
                  }
                  catch (ClassNotFoundException localClassNotFoundException) {
                    // Reflection failures are only printed; the response is still delivered below.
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

      // Posted rather than called, so the callback runs on the main thread even when deliver runs
      // on a worker.
      this.handler.post(new SuccessRunnable(this, status, result, type, mMode));
    } else if (this.context instanceof AbsBaseActivity) {
      // For an AbsBaseActivity a failure goes to its handler with arg1 1 and the request mode in
      // arg2; the callback is not called.
      Message localMessage = new Message();
      localMessage.arg1 = 1;
      localMessage.arg2 = mMode;

      ((AbsBaseActivity)this.context).handler.sendMessage(localMessage);
    } else {
      // Other contexts get the failure through onResponse, which receives only the result and
      // mode, not the status.
      this.handler.post(new FailureRunnable(this, status, result, type, mMode));
    }
  }


  public final void request(Map<String, String> paramMap, String paramString, int paramInt, Context paramContext)
  {
    // Passes no assets file name and always uses request type 101.
    dispatchRequest(paramMap, paramString, paramInt, null, paramContext, false);
  }

  public final void dispatchRequest(Map<String, String> paramMap, String paramString1, int paramInt, String reqCode, Context context, boolean paramBoolean)
  {

    sendRequest(paramMap, paramString1, paramInt, reqCode, context, paramBoolean);
  }
/**
 * 执行网络请求
 * @param paramMap  请求参数
 * @param paramString1   请求url
 * @param paramInt    请求模式
 * @param reqCode      假数据模式下读取的 assets 文件名
 * @param context        上下文
 * @param paramBoolean   为 true 时请求类型为 102，否则为 101
 */
  public final void sendRequest(Map<String, String> paramMap, String paramString1, int paramInt, String reqCode, Context context, boolean paramBoolean)
  {
    this.context = context;
    // In pseudo-data mode the response is read from the assets file named reqCode and delivered at
    // once as status 0 with type 0; no network call is made.
    if ("true".equalsIgnoreCase(ConstantLookup.getStringConstant(context.getPackageName(), "common.Constants.isPseudoData"))) {
      this.context = context;
      try
      {
        AssetManager localAssetManager = context.getAssets();
        deliver(0, CommonUtils.readStream(localAssetManager.open(reqCode)).getBytes(), 0, paramInt);
      } catch (IOException localIOException) {
        // An unreadable assets file is logged and delivered as a failure.
        localIOException.printStackTrace();
        deliver(1, null, 0, paramInt);
      }
    }else{
      RequestBuilder requestBuilder = new RequestBuilder(context, paramMap, paramString1).setMode(paramInt).setRequestType(paramBoolean ? 102 : 101);
      if (requestBuilder == null) {
        throw new IllegalArgumentException("requestBuilder should not be null.");
      }
      this.context = requestBuilder.context;
      processRequest(requestBuilder.build());
    }

  }

}
