/*
 * Drives the app recommendation list and detail screens against the Host server, whose apps have
 * ids counting up from 1001. Helpers open the list and wait for its first page, open a row's
 * details by a simulated tap, and check the list holds apps in server order. The tests cover
 * paging on scroll, the hourly refresh while offline, the detail fields, and a download that
 * raises the count the details show.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppRecommendTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The first page loads in the background, so this waits until apps is filled.
     */
    private static AppRecommendActivity openList() {
        AppRecommendActivity list = Robolectric.buildActivity(AppRecommendActivity.class).setup().get();
        Host.idleUntil(() -> list.apps.size() > 0);
        return list;
    }

    private static AppRecommendDetailActivity openDetails(AppRecommendActivity list, int position) {
        ListView rows = list.findViewById(R.id.app_lv);
        // The tap goes through the list's item click listener, which starts the detail screen;
        // Host.follow builds that started activity.
        rows.performItemClick(null, position, position);
        AppRecommendDetailActivity details = Host.follow(shadowOf(list).getNextStartedActivity());
        Host.idleUntil(() -> text(details, R.id.version_name).length() > 0);
        return details;
    }

    /**
     * Checks both the adapter count and that row i holds appid 1001 + i, e.g. row 14 is 1015.
     */
    private static void assertServerOrder(AppRecommendActivity list, int count) {
        assertEquals(count, list.adapter.getCount());
        for (int i = 0; i < count; i++) {
            assertEquals(String.valueOf(1001 + i), list.apps.get(i).appid);
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        AppRecommendActivity list = openList();
        assertServerOrder(list, 15);
        ListView rows = list.findViewById(R.id.app_lv);
        // The footer spinner lays the list out again, which reports the end a second time while
        // page 2 is still loading.
        shadowOf(rows).getOnScrollListener().onScroll(rows, 10, 6, 16);
        shadowOf(rows).getOnScrollListener().onScroll(rows, 10, 6, 16);
        // Page 2 must be appended once: 30 rows, not 45, despite the repeated end report.
        Host.idleUntil(() -> list.apps.size() > 15);
        assertServerOrder(list, 30);
        // 25 + 6 reaches the total 31, so page 3 is requested.
        shadowOf(rows).getOnScrollListener().onScroll(rows, 25, 6, 31);
        Host.idleUntil(() -> list.apps.size() > 30);
        // Page 3 brings only 2 apps, ending the list at 32.
        assertServerOrder(list, 32);
    }

    @Test
    public void hourlyRefreshWhileOfflineWarnsOnceAnHour() {
        AppRecommendActivity list = openList();
        ConnectivityManager network = (ConnectivityManager) list.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both wifi and mobile are marked disconnected so every network check fails.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(network).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // Backdates the last refresh by 3700 seconds, just over an hour, so the next tick is due
        // to refresh.
        list.lastRefreshNanos = System.nanoTime() - 3700000000000L;
        // TIME_TICK is the once-a-minute broadcast that triggers the due check.
        list.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        // The failed refresh leaves the list empty and raises a warning dialog.
        assertEquals(0, list.apps.size());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.dismiss();
        // A second tick right after must not raise another dialog, so the latest dialog is still
        // the dismissed one.
        list.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(warning, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappedAppShowsItsDetails() {
        // Position 2 is the third row, app 1003.
        AppRecommendDetailActivity details = openDetails(openList(), 2);
        assertEquals("平安好车主", text(details, R.id.version_name));
        assertEquals("软件大小 : 5.0MB", text(details, R.id.size));
        assertEquals(3, ((android.widget.Gallery) details.findViewById(R.id.mygallery)).getAdapter().getCount());
        // The description starts at 4 lines and the expand control lifts the limit to
        // Integer.MAX_VALUE.
        assertEquals(4, ((TextView) details.findViewById(R.id.appdesc)).getMaxLines());
        details.findViewById(R.id.appdesc_expand).performClick();
        assertEquals(Integer.MAX_VALUE, ((TextView) details.findViewById(R.id.appdesc)).getMaxLines());
    }

    @Test
    public void downloadRaisesTheCountTheDetailsShow() {
        AppRecommendActivity list = openList();
        // The server count is read first because the shared server may already hold downloads of
        // app 1001.
        int before = Host.server.downloadCount("1001");
        ListView rows = list.findViewById(R.id.app_lv);
        // Row 0 is app 1001; tapping its download icon starts the download.
        rows.getChildAt(0).findViewById(R.id.img_download).performClick();
        // The finished download opens a VIEW intent on the saved apk, so the test waits for that
        // start.
        Host.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().endsWith("/market/files/1001.apk"));
        // The server records the download on its own schedule, so the test waits for the count to
        // rise.
        Host.idleUntil(() -> Host.server.downloadCount("1001") > before);
        assertEquals(before + 1, Host.server.downloadCount("1001"));
        // The details screen must show the raised number, e.g. a count of 4 becoming 下载 : 5次.
        assertEquals("下载 : " + (before + 1) + "次", text(openDetails(list, 0), R.id.numstr));
    }
}
