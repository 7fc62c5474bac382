/*
 * Toggles a friend's selection in WeiboFriendsListActivity and keeps three things in step: the
 * checked flags in displayedFriends, the galleryItems strip of chosen friends, and the count in
 * selectedCountView. Rows are matched by getContent(), so every row whose content equals the
 * tapped row's is checked or unchecked together. After either branch, the gallery adapter gets the
 * updated list, the count is rewritten from selectedPosition, and the friends list is redrawn.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.AdapterView;

import com.pingan.suixing.bean.PinnedHeadListItemBean;

import java.util.ArrayList;
import java.util.Iterator;

final class WeiboFriendsItemClickListener implements AdapterView.OnItemClickListener {

	final WeiboFriendsListActivity activity;

	WeiboFriendsItemClickListener(WeiboFriendsListActivity weibofriendslistactivity) {
		activity = weibofriendslistactivity;
	}

	@Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		boolean isChecked = ((PinnedHeadListItemBean) activity.displayedFriends.get(i)).getIsChecked();
		String content = ((PinnedHeadListItemBean) activity.displayedFriends.get(i)).getContent();
        // Unchecking clears every row with this content and removes each matching bean from
        // galleryItems through the iterator, which avoids a ConcurrentModificationException;
        // galleryItems is still null if nothing was ever checked, hence the guard.
        if (isChecked) {
            ((PinnedHeadListItemBean) activity.displayedFriends.get(i)).setIsChecked(false);
            for (int i1 = 0; i1 < activity.displayedFriends.size(); i1++) {
                // getContent() is dereferenced for every row, so each row in displayedFriends
                // needs non-null content.
                if (((PinnedHeadListItemBean) activity.displayedFriends.get(i1)).getContent().equals(content)) {
				    ((PinnedHeadListItemBean) activity.displayedFriends.get(i1)).setIsChecked(false);
				}
			}
            if (activity.galleryItems != null) {
                Iterator iterator = activity.galleryItems.iterator();
                while (iterator.hasNext())
                    if (content.equals(((PinnedHeadListItemBean) iterator.next()).getContent())) {
					    iterator.remove();
					}
			}
			activity.galleryView.setSelection(activity.galleryView.getCount());
            activity.galleryAdapter.setItems(activity.galleryItems);
			activity.galleryAdapter.notifyDataSetChanged();
			WeiboFriendsListActivity weibofriendslistactivity = activity;
			// The count drops by one per uncheck, however many rows shared the content, e.g. 2
			// becomes 1.
			weibofriendslistactivity.selectedPosition = weibofriendslistactivity.selectedPosition - 1;
        } else {
			((PinnedHeadListItemBean) activity.displayedFriends.get(i)).setIsChecked(true);
            // The gallery list is created on the first check.
            if (activity.galleryItems == null) {
                activity.galleryItems = new ArrayList();
			}
            for (int j = 0; j < activity.displayedFriends.size(); j++) {
                if (((PinnedHeadListItemBean) activity.displayedFriends.get(j)).getContent().equals(content)) {
                    ((PinnedHeadListItemBean) activity.displayedFriends.get(j)).setIsChecked(true);
                    // Only the tapped bean is added, and only once thanks to contains, even when
                    // other rows with the same content are checked too. The tapped row always
                    // matches itself, so it is added. Example: content "a" at rows 0 and 3, tap
                    // row 3: both rows get checked, the gallery gains row 3's bean, and the count
                    // goes from 0 to 1.
                    if (!activity.galleryItems.contains(
                            activity.displayedFriends.get(i)
                    )) {
					    activity.galleryItems.add(
                                (PinnedHeadListItemBean) activity.displayedFriends.get(i)
                        );
					}
				}
			}
			activity.galleryView.setSelection(activity.galleryView.getCount());
            activity.galleryAdapter.setItems(activity.galleryItems);
			activity.galleryAdapter.notifyDataSetChanged();
			activity.selectedPosition = activity.selectedPosition + 1;
        }
		// The count is shown as plain text, e.g. selectedPosition 3 shows "3".
		activity.selectedCountView.setText((new StringBuilder())
                .append(activity.selectedPosition)
                .toString());
		activity.friendsAdapter.notifyDataSetChanged();
	}
}
