/*
 * Order matters: the server and the location fix are set up before launch so the launcher finds
 * them when it starts.
 */
package com.pingan.suixing;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric, the Android host here: the server replacement up, a location
 * fix in 北京 supplied, the launcher run until it hands over, then the screen that shows is printed.
 * Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.startServer();
        // The city comes from the city system property, defaulting to 北京市, so a run can start
        // elsewhere while 39.9, 116.4 stays the fix.
        Host.supplyLocation(39.9, 116.4, System.getProperty("city", "北京市"));
        Activity screen = Host.launch();
        // Lets pending work run before the screen's texts are read.
        Host.settle(500);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println(Host.visibleTexts(screen));
    }
}
