/*
 * Opens the car wash index with a location fix supplied through HostGeocoder and the Host server,
 * then waits until the city name fills. Tests check the located city's three-day forecast and
 * today's icon, switching city through the city list screen by letter jump and pinyin search, and
 * the dialog shown when no network is available.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.suixing.bean.CityBean;
import com.pingan.suixing.view.PinnedHeaderListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class CarWashIndexTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Locating and loading the weather finish after setup, so this waits for the city name.
     */
    private static CarWashIndexActivity openIndex() {
        CarWashIndexActivity index = Robolectric.buildActivity(CarWashIndexActivity.class).setup().get();
        Host.idleUntil(() -> text(index, R.id.city_name).length() > 0);
        return index;
    }

    @Test
    public void indexShowsTheThreeDaysOfTheLocatedCity() {
        Host.supplyLocation(39.9, 116.4, "北京市");
        CarWashIndexActivity index = openIndex();
        // The fix reports 北京市 but the screen shows 北京, so the trailing 市 is dropped.
        assertEquals("北京", text(index, R.id.city_name));
        assertEquals("4℃~12℃", text(index, R.id.temperature));
        assertEquals("晴", text(index, R.id.temperature_info));
        assertEquals("多云", text(index, R.id.temperature_info2));
        assertEquals("小雨", text(index, R.id.temperature_info3));
        LinearLayout today = index.findViewById(R.id.weather_state_icon);
        // For 晴 today's icon container must hold the weather_qing_taiyang view.
        assertNotNull(today.getChildAt(0).findViewById(R.id.weather_qing_taiyang));
    }

    @Test
    public void cityFoundInTheListReplacesTheDays() {
        Host.supplyLocation(39.9, 116.4, "北京市");
        CarWashIndexActivity index = openIndex();
        // showcitypanel opens the panel first; citylist then starts CityListActivity for a result.
        index.findViewById(R.id.showcitypanel).performClick();
        index.findViewById(R.id.citylist).performClick();
        Intent request = shadowOf(index).getNextStartedActivityForResult().intent;
        CityListActivity cities = Host.follow(request);
        PinnedHeaderListView list = cities.findViewById(R.id.ph_lv);
        // The city list loads asynchronously, so the test waits until rows appear.
        Host.idleUntil(() -> list.getAdapter().getCount() > 0);

        ListView letters = cities.findViewById(R.id.lv);
        // Tapping the third letter must scroll so the first visible row is the section titled c.
        letters.performItemClick(letters.getChildAt(2), 2, 2);
        Host.settle(100);
        assertEquals("c", ((CityBean) list.getAdapter().getItem(list.getFirstVisiblePosition())).title);

        ((EditText) cities.findViewById(R.id.searchcityeditor)).setText("shang");
        // Typing the pinyin shang filters the list down to exactly one city.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // Choosing it sets a result intent carrying cityname 上海.
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("上海", result.getStringExtra("cityname"));

        // Robolectric does not return results itself, so the result is handed to the index here.
        shadowOf(index).receiveResult(request, Activity.RESULT_OK, result);
        Host.idleUntil(() -> text(index, R.id.city_name).equals("上海"));
        assertEquals("上海", text(index, R.id.city_name));
        // The second day's forecast switches to 上海's.
        assertEquals("阴", text(index, R.id.temperature_info2));
    }

    @Test
    public void noNetworkSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are marked disconnected before the screen is created, so the check
        // during setup already fails.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Robolectric.buildActivity(CarWashIndexActivity.class).setup();
        // The message appears in the app's own dialog, in messageTv.
        assertEquals("网络不可用，无法获取天气",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
    }
}
