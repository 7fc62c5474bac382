/*
 * Row model for pinned-header lists: title picks the group, content is the name shown and img is
 * the avatar. Only isChecked can change after construction.
 */
package com.pingan.suixing.bean;

/**
 * 带分组标题的列表项：标题、名称、拼音和头像
 */
public class PinnedHeadListItemBean {

	private final String title;

	private final String content;

	private final String mPinyin;

	private final String img;

	/**
	 * Starts false; PinnedHeadFriendsAdapter shows the check mark only while this is true.
	 */
	private boolean isChecked;

	public PinnedHeadListItemBean(String title, String content, String pinyin, String img) {
		this.title = title;
		this.content = content;
		this.mPinyin = pinyin;
		this.img = img;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getmPinyin() {
		return mPinyin;
	}

	public String getImg() {
		return img;
	}

	public boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
