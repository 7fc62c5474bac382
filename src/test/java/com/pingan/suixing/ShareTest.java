/*
 * Drives the microblog and chat sharing screens under Robolectric against the server Host starts
 * before each test, checking what the screens show and, for posting, what the server recorded.
 * Each test builds its activity from an Intent, waits through Host.idleUntil for loaded content,
 * then clicks views by id; screens started by an activity are taken from its shadow and opened
 * with Host.follow. Dialog and toast text is read through ShadowDialog and ShadowToast, so
 * assertions compare the exact displayed strings. MyApplication.accessToken is static and shared
 * by every test, which is why setUp and openFriends overwrite it.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.suixing.bean.PinnedHeadListItemBean;
import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.share.MyWeibo;
import com.weibo.sdk.android.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Resets the static token to one with an empty value and expiry "0" before every test, so
     * token-1001 set by an earlier test cannot carry over; the detail-screen test expects its
     * first share to open the sign-in web page.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
        MyApplication.accessToken = new a_2("", "0");
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads messageTv in the most recently shown dialog; it throws NullPointerException before any
     * dialog exists, which is why the posting test checks getLatestDialog() for null before
     * calling it.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString();
    }

    /**
     * Signs in with the given token and expiry "86400", the same expiry string the sign-in
     * redirect in the first test carries, then opens the friends picker with the status text as
     * its content extra. It returns only after friends_layout turns visible, which is when every
     * friends test starts asserting.
     */
    private static WeiboFriendsListActivity openFriends(String token) {
        MyApplication.accessToken = new a_2(token, "86400");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeiboFriendsListActivity.class)
                .putExtra("content", "推荐一家洗车店");
        WeiboFriendsListActivity friends = Robolectric.buildActivity(WeiboFriendsListActivity.class, intent).setup().get();
        Host.idleUntil(() -> friends.findViewById(R.id.friends_layout).getVisibility() == View.VISIBLE);
        return friends;
    }

    /**
     * On the first share, the redirect carries error_code=21330, so no token is taken and the
     * dialog shows the network-error text. On the second share, the redirect carries access_token
     * and expires_in, and the next started activity must be the friends picker with the same share
     * text as its content.
     */
    @Test
    public void signInFromADetailScreenOpensTheFriendsPicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarBusinessDetailActivity.class)
                .putExtra("businessId", "7000").putExtra("category", "汽车服务");
        CarBusinessDetailActivity detail = Robolectric.buildActivity(CarBusinessDetailActivity.class, intent).setup().get();
        Host.idleUntil(() -> text(detail, R.id.name).length() > 0);
        // content_edit is expected to hold the share text for business 7000 as soon as title_share
        // is clicked.
        detail.findViewById(R.id.title_share).performClick();
        assertEquals("我在驾驶助手发现了一家不错的商户：安心洗车(国贸店)", text(detail, R.id.content_edit));
        detail.findViewById(R.id.carbutton).performClick();
        detail.findViewById(R.id.share).performClick();
        WebView refused = ShadowDialog.getLatestDialog().findViewById(R.id.my_webView);
        // Calls onPageStarted on the dialog's WebViewClient directly with the redirect URL, so the
        // screen sees the error fragment without any page being loaded.
        shadowOf(refused).getWebViewClient().onPageStarted(refused, MyWeibo.redirecturl + "#error_code=21330", null);
        // Runs the tasks queued on the main looper before the dialog text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("网络异常，请稍后再试", message());

        detail.findViewById(R.id.share).performClick();
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.my_webView);
        shadowOf(page).getWebViewClient().onPageStarted(page,
                MyWeibo.redirecturl + "#access_token=token-1001&expires_in=86400", null);
        assertTrue(MyApplication.accessToken.a());
        // getNextStartedActivity removes the intent from the shadow's queue, so it is read once
        // into next and then checked for both target class and extra.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(WeiboFriendsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("我在驾驶助手发现了一家不错的商户：安心洗车(国贸店)", next.getStringExtra("content"));
    }

    @Test
    public void friendsOfASignedInUserLoadEveryPage() {
        WeiboFriendsListActivity friends = openFriends("token-1001");
        // displayedFriends and the list adapter must both hold 60, so every friend the screen
        // loaded across all its requests reaches the list.
        assertEquals(60, friends.displayedFriends.size());
        assertEquals(60, ((ListView) friends.findViewById(R.id.sid_pinned_list)).getAdapter().getCount());
    }

    @Test
    public void searchNarrowsTheFriends() {
        WeiboFriendsListActivity friends = openFriends("token-1001");
        ((EditText) friends.findViewById(R.id.search_edit)).setText("zhang");
        ListView list = friends.findViewById(R.id.sid_pinned_list);
        // The adapter is read straight after setText with no idling, so the search must filter
        // synchronously; typing Latin pinyin leaves 3 rows, and the first of them must start with
        // zhang.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(((PinnedHeadListItemBean) friends.friendsAdapter.getItem(0)).getmPinyin().startsWith("zhang"));
    }

    @Test
    public void twoPickedFriendsAreMentionedInThePostedStatus() {
        WeiboFriendsListActivity friends = openFriends("token-1001");
        ListView list = friends.findViewById(R.id.sid_pinned_list);
        // performItemClick with a null view picks rows 0 and 1, so user_select_count must read 2.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        assertEquals("2", text(friends, R.id.user_select_count));
        friends.findViewById(R.id.title_bar_tail).performClick();
        WeiboSendMsgActivity send = Host.follow(shadowOf(friends).getNextStartedActivityForResult().intent);
        Host.idleUntil(() -> text(send, R.id.name_display).length() > 0);
        assertEquals("车主小王", text(send, R.id.name_display));
        String mentions = text(send, R.id.send_to_name);
        // Splitting on @ counts mentions: "@a @b" splits into "", "a " and "b", three parts for
        // two mentions. The empty part before a leading @ is what makes parts minus one correct.
        assertEquals(2, mentions.split("@").length - 1);

        // The count is taken before posting, so the new post is found by its index without
        // assuming the server's list starts empty.
        int before = Host.server.weiboPosts().size();
        send.findViewById(R.id.title_bar_tail).performClick();
        Host.idleUntil(() -> Host.server.weiboPosts().size() > before);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && message().startsWith("发送微博"));
        assertEquals("发送微博信息成功！", message());
        // The posted text must be the mention line followed directly by the content extra set in
        // openFriends.
        assertEquals(mentions + "推荐一家洗车店", Host.server.weiboPosts().get(before).get("text").getAsString());
    }

    @Test
    public void messageOver140CharactersIsRefused() {
        MyApplication.accessToken = new a_2("token-1001", "86400");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeiboSendMsgActivity.class)
                .putExtra("uid", 1001L).putExtra("screenName", "张伟").putExtra("content", "短");
        WeiboSendMsgActivity send = Robolectric.buildActivity(WeiboSendMsgActivity.class, intent).setup().get();
        ((EditText) send.findViewById(R.id.send_msg_edit)).setText(new String(new char[140]).replace('\0', '好'));
        // The edit box holds exactly 140 '好', built by replacing the NUL chars of a new char[140].
        // The refusal dialog is expected at once, and the post count must not have changed
        // afterwards.
        int before = Host.server.weiboPosts().size();
        send.findViewById(R.id.title_bar_tail).performClick();
        assertEquals("对不起，微博字符太长，请尝试缩短信息", message());
        Host.settle(300);
        assertEquals(before, Host.server.weiboPosts().size());
    }

    @Test
    public void chatShareWithoutTheChatAppSaysItIsMissing() {
        // Under Robolectric the package manager knows no other apps unless a test adds them, so
        // the chat app is absent. The Weixin button must show layoutOverlay, and buttonFour must
        // then show the not-installed toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialMerchantDetailActivity.class)
                .putExtra("businessId", "M002");
        SpecialMerchantDetailActivity detail = Robolectric.buildActivity(SpecialMerchantDetailActivity.class, intent).setup().get();
        Host.idleUntil(() -> text(detail, R.id.tvName).length() > 0);
        detail.findViewById(R.id.ivWeixin).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutOverlay).getVisibility());
        detail.findViewById(R.id.buttonMessage).performClick();
        detail.findViewById(R.id.buttonFour).performClick();
        assertEquals("对不起，您没有安装此应用", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.api.b());
    }
}
