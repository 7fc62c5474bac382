/*
 * Orders WeiboUserInfo by pinyin in String order; a null pinyin on either side throws.
 */
package com.pingan.suixing.share;

import java.util.Comparator;

public class PinyinComparator implements Comparator<WeiboUserInfo>{

	@Override
	public int compare(WeiboUserInfo lhs, WeiboUserInfo rhs) {
		return lhs.getPinyin().compareTo(rhs.getPinyin());
	}

}
