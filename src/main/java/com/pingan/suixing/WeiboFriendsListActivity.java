/*
 * Shows the signed-in user's Weibo friends for sharing: a pinyin-sorted list with letter sections,
 * a right-hand letter index, a search box and a gallery of chosen friends. initViews starts a
 * friends request when MyApplication.accessToken.a() returns true. appendFriends collects friends
 * into userList with their pinyin, and onFriendsLoaded sorts them into rows of displayedFriends
 * for friendsAdapter. Failures come back as runnables posted on uiHandler. initListeners uses
 * views found in initData, and the letter overlay that initData adds to the WindowManager is
 * removed in onDestroy.
 */
package com.pingan.suixing;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.PinnedHeadListItemBean;
import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.common.PinYinHelper;
import com.pingan.suixing.share.WeiboUserInfo;
import com.pingan.suixing.view.OneGallery;
import com.pingan.suixing.view.WBPinnedHeaderListView;
import com.weibo.sdk.android.a.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Title 微博好友列表
 */
public class WeiboFriendsListActivity extends BaseActivity {

	// 图片左右滑动显示
	List<PinnedHeadListItemBean> galleryItems = null;
	/**
	 * Horizontal gallery of friend pictures; galleryAdapter reads galleryItems, which initData
	 * creates empty.
	 */
	OneGallery galleryView = null;
	com.pingan.suixing.adapter.PinnedHeadAdapter galleryAdapter = null;
	// 搜索
	EditText searchEdit = null;
	LinearLayout searchLayout = null;
	TextView searchHint = null;
	// 好友列表
	WBPinnedHeaderListView friendsListView = null;
	/**
	 * Rows shown by friendsAdapter. onFriendsLoaded appends one bean per friend in pinyin order, so
	 * rows with the same letter stay next to each other.
	 */
	List<PinnedHeadListItemBean> displayedFriends = null;
	/**
	 * Row adapter for the list; onFriendsLoaded and showSearchResult both hand it displayedFriends
	 * through setItems before calling notifyDataSetChanged.
	 */
	com.pingan.suixing.adapter.PinnedHeadFriendsAdapter friendsAdapter = null;
	// 选择好友数量
	int selectedPosition = 0;
	TextView selectedCountView = null;
	// 字母索引显示悬浮窗口
	TextView letterOverlay = null;
	DelayedLoadRunnable syncTask = null;
	/**
	 * Kept so that onDestroy removes letterOverlay from the same WindowManager that initData added
	 * it to.
	 */
	private WindowManager windowManager = null;
	
	// 搜索关键字
	String keyword = "";
	Handler uiHandler = null;
	// 字母索引
	ListView letterListView = null;
	/**
	 * Right-hand index letters. "#" is last and holds friends whose pinyin starts with "}" (see
	 * onFriendsLoaded).
	 */
	private String[] sectionLetters = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m",
			"n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "#" };
	// 分享内容
	String shareContent = null;
	/**
	 * Created in initViews only when accessToken.a() returns true; otherwise it stays null.
	 */
	private com.weibo.sdk.android.a.a_2 friendsRequest = null;
	b friendsListener = null;
	int currentPage = 0;
	private final int pageSize = 50;
	long nextCursor = 0;
	/**
	 * Raw friends from every callback. appendFriends creates it on the first batch and then only
	 * appends.
	 */
	List<WeiboUserInfo> userList = null;
	/**
	 * refreshFriends sets this back to false when the search is cleared.
	 */
	boolean searchActive = false;
	InputMethodManager inputMethodManager = null;
	private final int resultLimit = 0;
	@Override
	protected final void initViews() {
		// The handler is bound to the thread that runs initViews. onFriendsIdFailed and
		// onFriendsPageFailed drop their work while it is still null.
		uiHandler = new Handler();
		syncTask = new DelayedLoadRunnable(this, (byte) 0);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The progress shown here is closed either in the else branch below or in onFriendsLoaded.
		showLoading();
		// A missing intent or content extra leaves shareContent null.
		Intent intent = getIntent();
		if (null != intent) {
			shareContent = intent.getStringExtra("content");
		}
		// Without a token that passes a(), no request is made: loading closes immediately and the
		// network error dialog is shown with true as its last argument.
		if (MyApplication.accessToken.a()) {
			friendsRequest = new com.weibo.sdk.android.a.a_2(
					MyApplication.accessToken);
			friendsRequest.a(new FriendsIdCallback(
					WeiboFriendsListActivity.this));
		} else {
			hideLoading();
			loaderHelper.showConfirm(getString(R.string.network_error),
					WeiboFriendsListActivity.this, true);
		}
	}

	@Override
	protected final void initData() {
		// 标题栏
		((TextView) findViewById(R.id.title_txt)).setText("分享给微博好友");
		findViewById(R.id.title_bar_tail).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title_bar_tail_txt)).setText("确定");
		// 最上面选择几个好友
		selectedCountView = (TextView) findViewById(R.id.user_select_count);
		selectedCountView.setText("0");
		// 顶部图片好友显示
		galleryItems = new ArrayList<PinnedHeadListItemBean>();
		galleryView = (OneGallery) findViewById(R.id.user_gallery);
		galleryView.setSpacing(20);
		galleryView.setUnselectedAlpha(1.1f);
		// The adapter is built on the galleryItems list itself, so later changes to that list
		// reach the gallery after a notify.
		galleryAdapter = new com.pingan.suixing.adapter.PinnedHeadAdapter(WeiboFriendsListActivity.this, galleryItems);
		galleryView.setAdapter(galleryAdapter);
		// 默认选择最左面
		galleryView.setSelection(0);
		// 搜索搜索框
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.clearFocus();
		searchLayout = (LinearLayout) findViewById(R.id.search_icon_layout);
		// The clear-search icon starts hidden; refreshFriends and showSearchResult also hide it.
		searchLayout.setVisibility(View.GONE);
		searchHint = (TextView) findViewById(R.id.search_hint);
		// 好友列表
		friendsListView = (WBPinnedHeaderListView) findViewById(R.id.sid_pinned_list);
		// Inflated with the list as parent but without attaching, so the view is only handed to
		// setHeaderView; showSearchResult later replaces it with a fresh inflation.
		View header = getLayoutInflater().inflate(R.layout.weibo_friends_list_search, friendsListView, false);
		friendsListView.setHeaderView(header);
		displayedFriends = new ArrayList<PinnedHeadListItemBean>();
		// The adapter is given the same displayedFriends instance that onFriendsLoaded later fills.
		friendsAdapter = new com.pingan.suixing.adapter.PinnedHeadFriendsAdapter(WeiboFriendsListActivity.this, displayedFriends);
		friendsListView.setAdapter(friendsAdapter);
		friendsListView.setOnScrollListener(new FriendsScrollListener(WeiboFriendsListActivity.this));
		friendsListView
				.setOnItemClickListener(new WeiboFriendsItemClickListener(WeiboFriendsListActivity.this));
		// 右侧字母索引弹窗显示
		letterOverlay = (TextView) LayoutInflater.from(this).inflate(
				R.layout.letter_overlay, null);
		// Starts INVISIBLE; hideLetterOverlay later returns it to INVISIBLE rather than GONE.
		letterOverlay.setVisibility(View.INVISIBLE);
		// WRAP_CONTENT sizing and TYPE_APPLICATION. FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCHABLE
		// means the overlay takes no key focus and lets touches pass through to the activity
		// below; TRANSLUCENT permits a see-through background.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		// The overlay lives in its own window outside the activity's view tree, so it has to be
		// removed explicitly, which onDestroy does.
		windowManager.addView(letterOverlay, lp);
		// 右侧字母快速跳转
		letterListView = (ListView) this.findViewById(R.id.sid_countries);
		// Each row shows one entry of sectionLetters, a to z then #, using the index_item layout;
		// IndexItemClickListener handles taps on them.
		ArrayAdapter<String> indexer = new ArrayAdapter<String>(this,
				R.layout.index_item, sectionLetters);
		letterListView.setAdapter(indexer);
		letterListView.setDivider(null);
		letterListView.setOnItemClickListener(new IndexItemClickListener(WeiboFriendsListActivity.this));
	}

	/**
	 * Uses searchEdit, searchLayout and title bar views found in initData, so initData must
	 * already have run.
	 */
	@Override
	protected final void initListeners() {
		// 搜索关键字
		searchEdit.addTextChangedListener(new SearchTextWatcher(WeiboFriendsListActivity.this));
		searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(WeiboFriendsListActivity.this));
		// 消除搜索
		searchLayout.setOnClickListener(new RefreshClickListener(WeiboFriendsListActivity.this));
		// 左上角返回按钮
		findViewById(R.id.title_bar_left).setOnClickListener(new FinishClickListener(WeiboFriendsListActivity.this));
		// 确定按钮
		findViewById(R.id.title_bar_tail).setOnClickListener(new ShareClickListener(WeiboFriendsListActivity.this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.weibo_friends_list;
	}

	// 加入好友并生成拼音
	static void appendFriends(WeiboFriendsListActivity activity, List<WeiboUserInfo> list) {
		// userList is created on the first call only, so successive batches build up in one list;
		// each friend gets its pinyin from its screen name before being added.
		if (null == activity.userList) {
			activity.userList = new ArrayList<WeiboUserInfo>();
		}
		for (WeiboUserInfo info : list) {
			info.setPinyin(PinYinHelper.getPinyin(info.getScreen_name()));
			activity.userList.add(info);
		}
	}

	/**
	 * Hands a page failure to FriendsLoadFailedRunnable on uiHandler's thread.
	 */
	static void onFriendsPageFailed(WeiboFriendsListActivity activity) {
		if (null != activity.uiHandler) {
			activity.uiHandler.post(new FriendsLoadFailedRunnable(activity));
		}
	}

	/**
	 * Same as onFriendsPageFailed, but posts WeiboFriendsLoadFailedRunnable.
	 */
	static void onFriendsIdFailed(WeiboFriendsListActivity activity) {
		if (null != activity.uiHandler) {
			activity.uiHandler.post(new WeiboFriendsLoadFailedRunnable(activity));
		}
	}

	// 按拼音排序后显示好友列表
	static void onFriendsLoaded(WeiboFriendsListActivity activity) {
		// Loading is closed and friends_layout is shown before the empty check, so friends_layout
		// is visible in both outcomes.
		activity.hideLoading();
		activity.findViewById(R.id.friends_layout).setVisibility(View.VISIBLE);
		if (null != activity.userList && activity.userList.size() != 0) {
			// Sorts userList in place with PinyinComparator; the rows below are built in that
			// sorted order.
			Collections.sort(activity.userList, new PinyinComparator(activity));
			// initData normally creates this list. It is recreated only if still null, and
			// setItems below then passes the new list to the adapter.
			if (null == activity.displayedFriends) {
				activity.displayedFriends = new ArrayList<PinnedHeadListItemBean>();
			}
			for (int i = 0; i < activity.userList.size(); i++) {
				WeiboUserInfo info = activity.userList.get(i);
				// The section letter is the first character of the pinyin, so "zhang" gives "z";
				// an empty pinyin would make substring throw StringIndexOutOfBoundsException.
				String letter = info.getPinyin().substring(0, 1);
				// 拼音以 } 开头的归入 #
				if (letter.equals("}")) {
					letter = "#";
				}
				PinnedHeadListItemBean bean = new PinnedHeadListItemBean(letter, info.getScreen_name(),
						info.getPinyin(), info.getProfile_image_url());
				bean.setIsChecked(false);
				activity.displayedFriends.add(bean);
			}
			// setItems followed by notifyDataSetChanged redraws the list with the new rows.
			activity.friendsAdapter.setItems(activity.displayedFriends);
			activity.friendsAdapter.notifyDataSetChanged();
			return;
		}
		// 没有好友
		activity.findViewById(R.id.sid_countries).setVisibility(View.GONE);
		// Reached when userList is null or empty: the letter index is hidden and the no-friends
		// layout is shown, leaving displayedFriends untouched.
		activity.findViewById(R.id.no_friends_layout).setVisibility(View.VISIBLE);
	}

	/**
	 * Does nothing when letterOverlay is null; the overlay stays attached to the window manager
	 * and is only hidden.
	 */
	static void hideLetterOverlay(WeiboFriendsListActivity activity) {
		if (null != activity.letterOverlay) {
			activity.letterOverlay.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Hides the letter index and the selected-friends gallery; showSearchResult is the method here
	 * that makes both visible again.
	 */
	static void hideIndexViews(WeiboFriendsListActivity activity) {
		activity.letterListView.setVisibility(View.GONE);
		activity.findViewById(R.id.user_selected_gallery).setVisibility(View.GONE);
	}

	/**
	 * Restores the full list after a search. The clear icon and hint are hidden, and the index,
	 * gallery and list are shown. A newly inflated search header is set, and the adapter is given
	 * displayedFriends with section titles turned back on.
	 */
	final void showSearchResult() {
		searchLayout.setVisibility(View.GONE);
		searchHint.setVisibility(View.GONE);
		letterListView.setVisibility(View.VISIBLE);
		findViewById(R.id.user_selected_gallery).setVisibility(View.VISIBLE);
		friendsListView.setVisibility(View.VISIBLE);
		View header = getLayoutInflater().inflate(R.layout.weibo_friends_list_search, friendsListView, false);
		friendsListView.setHeaderView(header);
		friendsAdapter.setItems(displayedFriends);
		friendsAdapter.setTitlesHidden(false);
		friendsAdapter.notifyDataSetChanged();
		
	}

	// 清除搜索并收起键盘
	static void refreshFriends(WeiboFriendsListActivity activity) {
		activity.searchActive = false;
		// setText fires the SearchTextWatcher added in initListeners, so that watcher runs with an
		// empty string before focus is cleared.
		activity.searchEdit.setText("");
		activity.searchEdit.clearFocus();
		activity.searchLayout.setVisibility(View.GONE);
		// The keyboard is hidden only if the input method manager reports active; the window token
		// is taken from searchLayout.
		if (activity.inputMethodManager.isActive()) {
			activity.inputMethodManager.hideSoftInputFromWindow(activity.searchLayout.getWindowToken(), 0);
		}
		if (!TextUtils.isEmpty(activity.searchEdit.getText().toString().trim())) {
			activity.showSearchResult();
		}
	}
	
	/**
	 * A child activity that finishes with result code 1 also closes this screen; other codes, and
	 * requestCode, are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 1) {
			finish();
		}
	}
	
	/**
	 * letterOverlay is removed before super.onDestroy runs; the removal is skipped when it is
	 * null, which is the case if initData never ran.
	 */
	@Override
	protected void onDestroy() {
		if (null != letterOverlay) {
			windowManager.removeView(letterOverlay);
		}
		super.onDestroy();
	}
	
}
