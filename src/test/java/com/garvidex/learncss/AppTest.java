/*
 * Base for the Robolectric tests: each test gets its own WebService, with both Urls fields pointed
 * at it before the test and the service stopped after. The static helpers deal with the main
 * looper, which runs only when idled: click idles right after clicking, waitFor idles until a
 * condition holds, goOffline clears the active network and nextStarted takes the next intent an
 * activity started.
 */
package com.garvidex.learncss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservice.WebService;

/** Runs each test with the web service stand-in on a free port and Urls pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    WebService service;

    @Before
    public void startService() throws Exception {
        service = new WebService(0);
        Urls.API_BASE_URL = service.baseUrl();
        Urls.TUTORIAL_URL = service.baseUrl() + "tutorial.html";
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Runs the main looper until the background work is done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            // Gives up after 10 seconds, checking every 20 ms.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void goOffline() {
        // With no active network, NetworkUtil.isOnline returns false.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        // Each call removes the intent it returns, so successive calls walk the started activities
        // in order and give null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
