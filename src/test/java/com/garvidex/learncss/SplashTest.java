/*
 * Tests the splash screen. Online, it opens the privacy policy after at least two seconds.
 * Offline, it shows a Network Error dialog that cannot be cancelled, and its website label opens
 * the developer site.
 */
package com.garvidex.learncss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SplashTest extends AppTest {
    @Test
    public void onlineOpensPrivacyPolicyAfterTwoSeconds() throws Exception {
        long start = System.currentTimeMillis();
        Splash splash = Robolectric.setupActivity(Splash.class);
        waitFor(() -> splash.isFinishing());
        // The elapsed wall-clock time shows the wait lasted at least 2000 ms.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(privacy_policy.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void offlineShowsNetworkErrorAndLabelOpensWebsite() {
        goOffline();
        Splash splash = Robolectric.setupActivity(Splash.class);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(dialog.getMessage().toString().startsWith("Error! No Internet Connection."));
        assertEquals("Network Error", dialog.getTitle());
        // Not cancelable, so Back or a tap outside cannot dismiss the error.
        assertFalse(dialog.isCancelable());

        splash.findViewById(R.id.lblwebsite).performClick();
        Intent intent = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.developer.example", intent.getDataString());
    }
}
