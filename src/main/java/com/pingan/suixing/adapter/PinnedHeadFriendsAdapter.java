/*
 * Feeds a friends ListView from PinnedHeadListItemBean rows grouped by title. getView shows the
 * group title only on a group's first row. getSectionType tells a pinned-header list whether the
 * next row starts a new group. getItem returns null outside 0..getCount()-1, and the other methods
 * rely on that for the first, last and empty cases.
 */
package com.pingan.suixing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.suixing.R;
import com.pingan.suixing.bean.PinnedHeadListItemBean;

import java.util.List;

/**
 * 按拼音分组的好友列表适配器：分组标题、头像、名称和选中标记
 */
public final class PinnedHeadFriendsAdapter extends BaseAdapter {

	private final Context context;
	private List<PinnedHeadListItemBean> items;
	private final LayoutInflater inflater;
	/**
	 * When true, getView hides the group title in every row.
	 */
	private boolean titlesHidden = false;

	/**
	 * context must be an AbsBaseActivity, because getView loads the avatars through it.
	 */
	public PinnedHeadFriendsAdapter(Context context, List<PinnedHeadListItemBean> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list without notifying observers; the ListView redraws only after
	 * notifyDataSetChanged.
	 */
	public void setItems(List<PinnedHeadListItemBean> items) {
		this.items = items;
	}

	public void setTitlesHidden(boolean titlesHidden) {
		this.titlesHidden = titlesHidden;
	}

	/**
	 * 分组类型：0 无数据，1 同组，2 下一项属于另一分组
	 */
	public int getSectionType(int position) {
		PinnedHeadListItemBean item = (PinnedHeadListItemBean) getItem(position);
		if (item == null || position < 0) {
			return 0;
		}
		PinnedHeadListItemBean next = (PinnedHeadListItemBean) getItem(position + 1);
		// Example with titles A, A, B: position 0 gives 1, position 1 gives 2, and the last
		// position gives 1 because it has no next item.
		return next != null && !TextUtils.equals(item.getTitle(), next.getTitle()) ? 2 : 1;
	}

	/**
	 * 将指定位置的分组标题设置到悬停头部视图
	 */
	public void setTitle(View headerView, int position) {
		((TextView) headerView.findViewById(R.id.list_header_title))
				.setText(((PinnedHeadListItemBean) getItem(position)).getTitle());
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		if (items == null || position < 0 || position >= getCount()) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows arrive still showing another item, so every view below is set on each call
		// to overwrite the previous row's state.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.weibo_friends_list_item, null);
		}
		PinnedHeadListItemBean item = (PinnedHeadListItemBean) getItem(position);
		PinnedHeadListItemBean previous = (PinnedHeadListItemBean) getItem(position - 1);
		TextView title = (TextView) convertView.findViewById(R.id.friend_title);
		title.setText(item.getTitle());
		// Example with titles A, A, B: rows 0 and 2 show their title and row 1 hides it; row 0
		// shows its title because it has no previous item.
		title.setVisibility(!titlesHidden && (previous == null || !TextUtils.equals(previous.getTitle(), item.getTitle()))
				? View.VISIBLE : View.GONE);
		((TextView) convertView.findViewById(R.id.friend_name)).setText(item.getContent());
		// INVISIBLE rather than GONE keeps the space of the check mark, so the row layout is the
		// same whether or not the item is checked.
		convertView.findViewById(R.id.friend_check).setVisibility(item.getIsChecked() ? View.VISIBLE : View.INVISIBLE);
		((AbsBaseActivity) context).loadImage(item.getImg(), convertView.findViewById(R.id.friend_image),
				R.drawable.default_profile_pic);
		return convertView;
	}
}
