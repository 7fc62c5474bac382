/*
 * Looks up request URLs by name from an asset XML file chosen by the host app's ENVIRONMENT
 * constant. The first getUrl call parses the file into a static map, and every later call reads
 * only that map.
 */
package com.pingan.common.tools;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 网络请求时需要用到的URL的一个加载器，根据不同的开发环境选取不同的XML配置文件
 */
public final class UrlStringLoader {

    private static Map<String, String> urlCache = null;

    public static String getUrl(Context context, String urlName) {
        // The map is built once and kept. If loadUrls throws, urlCache stays null and the next
        // call tries again. A name not in the file returns null.
        if (urlCache == null) {
            urlCache = loadUrls(context);
        }
        return urlCache.get(urlName);

    }

    /**
     * 加载指定环境的url值
     *
     * @param context
     * @return
     */
    private static Map<String, String> loadUrls(Context context) {
        String xmlName = null;

        String environment = ConstantLookup.getStringConstant(
                context.getPackageName(), "common.Constants.ENVIRONMENT");
        // Only "prod" or "test", in any case, are accepted. Any other value throws before a file
        // is opened, as does a missing constant.
        if ("prod".equalsIgnoreCase(environment)) {
            xmlName = "strings_url_prod.xml";
        } else if ("test".equalsIgnoreCase(environment)) {
            xmlName = "strings_url_test.xml";
        } else {//其他
            throw new IllegalArgumentException("应用环境配置错误！！！");
        }

        Map<String, String> urlMap = new HashMap<String, String>();
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(xmlName);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(inputStream, "utf-8");
            int eventType = xmlPullParser.getEventType();
            String key = "";
            String value = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        if ("string".equals(name)) {
                            // The first attribute is taken as the key whatever its name, and it is
                            // kept until the next string tag.
                            key = xmlPullParser.getAttributeValue(0);
                        }
                        break;
                    case XmlPullParser.TEXT:
                        value = xmlPullParser.getText().trim();
                        // Whitespace-only text trims to empty and is skipped, so the gaps between
                        // elements never add entries.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            urlMap.put(key, value);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return urlMap;
    }

}
