/*
 * Test host shared by every suite. It keeps one server replacement for the whole JVM and seeds
 * Robolectric's LocationManager and HostGeocoder with a fix. It also drives the paused main looper
 * with real sleeps in between, so replies made on worker threads can be posted and then handled.
 * launch chains the splash into its successor, follow builds whatever activity an Intent names,
 * and visibleTexts reads the view tree. All state sits in static fields (server here, city in
 * HostGeocoder), so supplyLocation must run before launch, and each call replaces the previous
 * test's values.
 */
package com.pingan.suixing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pingan.stubserver.StubServer;
import com.pingan.suixing.common.GlobalVariables;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the host does for a run: the server replacement, a location fix and its city, the main
 * looper while replies arrive, and the splash handing over to Home.
 */
public final class Host {

    /**
     * Null until startServer runs; stopServer sets it back to null so the next startServer opens
     * the port again. Tests read recorded feedback through it.
     */
    static StubServer server;

    /** Starts the server replacement once for the JVM. */
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(StubServer.PORT);
        }
        // Runs on every call, not only the first, so each test starts without weather left by the
        // one before.
        GlobalVariables.weatherBean = null;
    }

    /** Stops the server replacement, as an outage would; startServer brings it back. */
    public static void stopServer() {
        // Call only after startServer has set the field.
        server.stop();
        server = null;
    }

    /** A GPS fix at the given point, resolving to the given city (null: no fix at all). */
    public static void supplyLocation(double latitude, double longitude, String city) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled only when a city is given, and the network provider is always off, so no
        // fix can come from another provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, city != null);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamps the fix with the current time instead of leaving it at zero.
        location.setTime(System.currentTimeMillis());
        // For a null city the last-known location is cleared as well as the provider being
        // disabled.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, city == null ? null : location);
        // Static, so every later lookup gets this city until the next call.
        HostGeocoder.city = city;
    }

    /** Runs the main looper until done holds, for at most 15 seconds. */
    public static void idleUntil(BooleanSupplier done) {
        // Wall-clock deadline: if done never holds, the loop just ends without failing, and
        // callers must assert afterwards.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs whatever is already queued on the main looper. The sleep below gives worker
            // threads time to queue more, and checking done first skips that sleep once the
            // condition holds.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, the same way as the deadline.
                return;
            }
        }
    }

    /** Idles for a while, letting worker threads finish and their replies land. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // For example, settle(1500) makes about 75 passes of a 20 ms sleep plus an idle. It is
        // still capped by idleUntil's 15 s limit.
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    /** Starts the launcher, waits for its weather reply, lets 1.2 s pass and starts what it opens. */
    public static Activity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Real time first, for the worker's weather reply to arrive and be handled. Then the
        // looper clock is moved 1200 ms forward, so the splash's delayed start of the next screen
        // runs.
        settle(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Passing the captured intent lets the new activity read its extras.
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    /** Starts the activity that another one asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) {
        return (T) Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Only works for an explicit intent, since the class name comes from its component.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked so tests need not declare ClassNotFoundException.
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    public static String visibleTexts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        // The trim removes the newline added after the last text.
        return texts.toString().trim();
    }

    private static void collect(View view, StringBuilder texts) {
        // INVISIBLE and GONE both hide the whole subtree, so no text below such a view is
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews, so their text counts too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
