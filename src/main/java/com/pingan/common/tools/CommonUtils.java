/*
 * Stateless Android helpers: a device identifier, reading a stream into text, thousands grouping
 * for numeric strings, a sorted parameter string for signing, and a connectivity check. Each
 * method works only on its arguments and the system services it queries.
 */
package com.pingan.common.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pingan.common.codec.StringEncoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 通用的工具集合
 */
public final class CommonUtils {

    /**
     * 获得设备ID。IMEI不能获取时，用android_id，android_id经编码并转为大写后返回。
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        // The telephony ID is returned as it is. Only the ANDROID_ID fallback is passed through
        // StringEncoder and upper-cased, and null comes back when both are null.
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (deviceId != null) {
                deviceId = StringEncoder.encode(deviceId).toUpperCase(
                        Locale.getDefault());
            }
        }
        return deviceId;
    }

    /**
     * 按行读取输入流中的全部内容（不保留换行符）
     *
     * @param inputStream 需要读取的输入流对象
     * @return
     */
    public static String readStream(InputStream inputStream) {
        BufferedReader in;
        StringBuffer sb = new StringBuffer();
        try {
            in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            // readLine strips line terminators, so "a\nb" becomes "ab". On an IOException the text
            // read so far is returned.
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 格式化数字的整数部分，每三位插入一个逗号，例如3000000.00格式化为3,000,000，小数部分被舍去
     *
     * @param number 需要格式化的数字，String类型
     * @return 格式化后的字符串
     */
    public static String formatNumberWithCommas(String number) {
        if (number == null) {
            return "";
        }
        String[] mNumbers = number.split("\\.");
        String newNo = mNumbers[0];
        if (mNumbers.length > 0 && !TextUtils.isEmpty(newNo)) {
            StringBuilder stringBuilder = new StringBuilder(newNo);
            // j counts digits down from the right, and a comma goes in before every third one;
            // inserting from the end leaves lower indices unchanged. For "3000000.00", commas go
            // in at index 4 and then at index 1, giving "3,000,000".
            int j = 3, indexToInsertComma = newNo.length()
                    - 1;// 定位起始插入点，j为index上的个数
            // With a leading minus the loop stops above index 1, so "-123" gets no comma and
            // "-1234" becomes "-1,234".
            for (int i = indexToInsertComma; i > (newNo.startsWith("-") ? 1 : 0); i--) {
                j--;
                if (j == 0) {
                    stringBuilder.insert(i, ",");
                    j = 3;
                }
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * 根据Map包含的请求参数创建签名字符串。签名字符串是键值数据按键从小到大的排序拼装成的参数字符串。
     *
     * @param parameters 参数Map
     * @return 签名字符串。如果Map为空，则返回""。签名字符串中不包括键名为“sign”（不区分大小写）的参数。
     */
    public static String buildSignString(Map<String, String> parameters) {
        // TreeMap orders keys by natural String order, null keys and values become "", and a later
        // duplicate key replaces an earlier one. Keys and values are joined with no separators, so
        // {b=2, a=1, Sign=x} gives "a1b2".
        Map<String, String> map = new TreeMap<String, String>();
        for (Map.Entry<String, String> e : parameters.entrySet()) {
            String key = ObjectUtils.toStringOrDefault(e.getKey(), "");
            if (key.toLowerCase().equals("sign")) {// 排除键名为“sign”的参数
                continue;
            }
            String value = ObjectUtils.toStringOrDefault(e.getValue(), "");
            map.put(key, value);
        }
        String signString = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            signString += entry.getKey() + entry.getValue();
        }
        return signString;
    }

    /**
     * 检查网络是否畅通
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();

            if (networkInfo != null) {
                // 判断当前网络状态是否为连接状态
                for (int i = 0; i < networkInfo.length; i++) {
                    // One connected network is enough. The result is false when the service or its
                    // network list is unavailable, or when none is connected.
                    if (networkInfo[i].isConnected()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
