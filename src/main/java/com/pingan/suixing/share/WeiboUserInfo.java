/*
 * Serializable bean holding a Weibo user's id, profile image URL, screen name and a pinyin string.
 * PinyinComparator sorts on that pinyin, so it must be set before sorting.
 */
package com.pingan.suixing.share;

import java.io.Serializable;

public class WeiboUserInfo implements Serializable{
	/**
	 * A fixed value keeps the serialized form from depending on a computed class hash.
	 */
	private static final long serialVersionUID = 1L;
	private long id;
	private String profile_image_url;
	private String screen_name;
	private String pinyin;
	
	public long getId() {
		return id;
	}
	public String getPinyin() {
		return pinyin;
	}
	public String getProfile_image_url() {
		return profile_image_url;
	}
	public String getScreen_name() {
		return screen_name;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	public void setProfile_image_url(String profileImageUrl) {
		this.profile_image_url = profileImageUrl;
	}
	public void setScreen_name(String screenName) {
		this.screen_name = screenName;
	}
}
