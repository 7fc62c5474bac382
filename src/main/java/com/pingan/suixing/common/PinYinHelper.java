/*
 * Turns text into a lowercase, toneless pinyin sort key using pinyin4j, one character at a time.
 */
package com.pingan.suixing.common;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 汉字转拼音（小写，不带声调）；不以字母开头的名字前加 "}"，排在 z 之后
 */
public final class PinYinHelper {

	public static String getPinyin(String text) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder pinyin = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (Exception e) {
				readings = null;
			}
			// A character with several readings uses the first one; characters with no reading,
			// such as digits or letters, are kept, lowercased.
			pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(Character.toLowerCase(c)));
		}
		// Example: 北京 gives beijing, while 3号 gives 3hao and so becomes }3hao; empty text gives }.
		if (pinyin.length() == 0 || pinyin.charAt(0) < 'a' || pinyin.charAt(0) > 'z') {
			pinyin.insert(0, '}');
		}
		return pinyin.toString();
	}
}
