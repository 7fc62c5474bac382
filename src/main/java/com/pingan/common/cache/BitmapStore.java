/*
 * Downloads images over HTTP and keeps them as PNG files in a directory the caller chooses. Each
 * file is named StringEncoder.encode(url), so saveToStorage and loadFromStorage reach the same
 * file for the same url.
 */
package com.pingan.common.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pingan.common.codec.StringEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片的下载与本地存取，本地文件名为 url 的 MD5
 */
public final class BitmapStore {

	public static Bitmap loadFromUrl(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Without these 12000 ms limits, a stalled server could block the calling thread with
			// no time limit.
			connection.setConnectTimeout(12000);
			connection.setReadTimeout(12000);
			InputStream input = connection.getInputStream();
			try {
				return BitmapFactory.decodeStream(input);
			} finally {
				// Runs even when decoding throws, so the stream and the connection are released on
				// every path.
				input.close();
				connection.disconnect();
			}
		} catch (Exception e) {
			// Any failure, such as a malformed url, an HTTP error status or a timeout, gives null;
			// decodeStream also gives null for data it cannot decode.
			return null;
		}
	}

	public static String saveToStorage(String url, Bitmap bitmap, String dir) {
		try {
			new File(dir).mkdirs();
			FileOutputStream output = new FileOutputStream(new File(dir, StringEncoder.encode(url)));
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
			} finally {
				output.close();
			}
			return "Save successfully";
		} catch (Exception e) {
			// Failure is reported as the exception's text rather than thrown, so callers must
			// compare the returned string to tell success from failure.
			return e.toString();
		}
	}

	public static Bitmap loadFromStorage(String url, String dir) {
		File file = new File(dir, StringEncoder.encode(url));
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}
}
