package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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
        assertEquals("北京", ((TextView) home.findViewById(R.id.city)).getText().toString());
        assertEquals("4℃~12℃", ((TextView) home.findViewById(R.id.temperature)).getText().toString());
        assertEquals("适宜洗车", ((TextView) home.findViewById(R.id.wind)).getText().toString());
    }

    @Test
    public void unknownCityShowsTheFallback() {
        Host.supplyLocation(0, 0, "无名市");
        Activity home = Host.launch();
        Host.settle(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.requesterror_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.weather_layout).getVisibility());
    }

    @Test
    public void noLocationShowsTheFallback() {
        Host.supplyLocation(0, 0, null);
        Activity home = Host.launch();
        Host.settle(500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.requesterror_layout).getVisibility());
    }
}
