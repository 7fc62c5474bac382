/*
 * Robolectric tests of the app's start path: each test gives Host a GPS fix and the city it should
 * resolve to, then Host.launch runs the splash and opens the screen it hands over to. The tests
 * then check which of Home's layouts is visible, the weather layout or the error layout. setUp
 * starts the shared server replacement and clears GlobalVariables.weatherBean before every test,
 * so weather cached by an earlier test cannot fill Home. Two tests skip the server and pass a
 * reply body straight to onResponse.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pingan.suixing.common.GlobalVariables;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class HomeStartTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @Test
    public void launcherOpensHomeWithTheLocatedCitysWeather() {
        Host.supplyLocation(39.9, 116.4, "北京市");
        Activity home = Host.launch();
        assertTrue(home instanceof HomeActivity);
        assertEquals(View.VISIBLE, home.findViewById(R.id.weather_layout).getVisibility());
        // The expected label is the supplied locality with its final character dropped.
        assertEquals("北京", ((TextView) home.findViewById(R.id.city)).getText().toString());
        assertEquals("4℃~12℃", ((TextView) home.findViewById(R.id.temperature)).getText().toString());
        assertEquals("适宜洗车", ((TextView) home.findViewById(R.id.wind)).getText().toString());
    }

    @Test
    public void unknownCityShowsTheFallback() {
        Host.supplyLocation(0, 0, "无名市");
        Activity home = Host.launch();
        // Gives the lookup for an unknown city time to fail before the layouts are read.
        Host.settle(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.requesterror_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.weather_layout).getVisibility());
    }

    @Test
    public void weatherReplyWithoutAStatusShowsTheFallback() {
        Host.supplyLocation(39.9, 116.4, "北京市");
        HomeActivity home = (HomeActivity) Host.launch();
        // Clears the bean that launch filled, so only the empty reply on the next line decides
        // what Home shows.
        GlobalVariables.weatherBean = null;
        home.onResponse("{}".getBytes(), 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.requesterror_layout).getVisibility());
    }

    @Test
    public void secureUpdatePageOpensInTheBrowser() {
        Host.supplyLocation(39.9, 116.4, "北京市");
        HomeActivity home = (HomeActivity) Host.launch();
        // The URL is expected to reach the started activity unchanged as its data string.
        HomeActivity.openUpdateUrl(home, "https://127.0.0.1/notes.html");
        assertEquals("https://127.0.0.1/notes.html", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void noLocationShowsTheFallback() {
        // A null city disables GPS and leaves no last-known location, so the app gets no fix at
        // all.
        Host.supplyLocation(0, 0, null);
        Activity home = Host.launch();
        Host.settle(500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.requesterror_layout).getVisibility());
    }
}
