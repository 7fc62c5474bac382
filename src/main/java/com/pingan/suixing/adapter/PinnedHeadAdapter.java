/*
 * Lists image-and-text items. Each row shows its content and an image that starts as
 * my_card_default and is replaced by a remote load when the image string looks like a web address.
 * Rows are recycled through an ItemHolder kept in the view's tag, and lists set through setItems
 * only show after notifyDataSetChanged.
 */
package com.pingan.suixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.suixing.R;
import com.pingan.suixing.bean.PinnedHeadListItemBean;

import java.util.List;

/**
 * 图文列表项适配器
 */
public final class PinnedHeadAdapter extends BaseAdapter {

	private List<PinnedHeadListItemBean> items = null;
	private LayoutInflater inflater = null;
	private PinnedHeadListItemBean currentItem = null;
	/**
	 * Must be an AbsBaseActivity whenever an item has a loadable image, because getView casts it
	 * in order to call loadImage.
	 */
	Context context;

	public PinnedHeadAdapter(Context context, List<PinnedHeadListItemBean> items) {
		super();
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void setItems(List<PinnedHeadListItemBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Only the upper bound is checked; negative positions throw from items.get.
		if (items == null || position >= getCount()) {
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

		ItemHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_about_item_cell, null);
			holder = new ItemHolder();
			holder.title = (TextView) convertView.findViewById(R.id.about_item_content);
			holder.image = (ImageView) convertView.findViewById(R.id.about_item_image);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Reused for every row; it only holds the item being bound.
		currentItem = (PinnedHeadListItemBean) getItem(position);
		holder.title.setText(currentItem.getContent());
		// After the placeholder is set, only image strings beginning with "http:" or "www" start a
		// remote load through the activity; anything else keeps the placeholder.
		holder.image.setBackgroundResource(R.drawable.my_card_default);
		// 加载图片
		if (currentItem != null && currentItem.getImg() != null
				&& (currentItem.getImg().startsWith("http:")
				|| currentItem.getImg().startsWith("www"))) {
			((AbsBaseActivity)context).loadImage(currentItem.getImg(), holder.image,
					R.drawable.my_card_default);
		}
		return convertView;
	}
}
