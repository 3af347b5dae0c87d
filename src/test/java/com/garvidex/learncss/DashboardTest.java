/*
 * Robolectric tests of the Dashboard against the local WebService: the registration dialog with
 * its country spinner, the ad slider with its dots and timer thread, the tutorial WebView, sharing
 * and the navigation drawer. The tests read package-visible Dashboard fields (countrySpinner,
 * emailInput, progressDialog, sliderAdapter) and wait on them with waitFor, because their data
 * comes from background requests.
 */
package com.garvidex.learncss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class DashboardTest extends AppTest {
    @Test
    public void firstDashboardRegistersEmailWithCountry() throws Exception {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        // The spinner gets its adapter only once the country list has arrived; the test expects
        // three entries with India first.
        waitFor(() -> dashboard.countrySpinner.getAdapter() != null);
        assertEquals(3, dashboard.countrySpinner.getCount());
        assertEquals("India", dashboard.countrySpinner.getItemAtPosition(0));
        // The registration prompt is the AlertDialog shown at start, and its positive button
        // submits the form.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        // Validation runs before any request: an empty field and an address like reader@mail each
        // put an error on the field and leave progressDialog null.
        dashboard.emailInput.setText("");
        click(ok);
        assertEquals("Enter email address.", dashboard.emailInput.getError().toString());
        dashboard.emailInput.setText("reader@mail");
        click(ok);
        assertEquals("Invalid email address format.", dashboard.emailInput.getError().toString());
        assertNull(dashboard.progressDialog);
        dashboard.emailInput.setText("reader@mail.example");
        Urls.API_BASE_URL = service.baseUrl() + "tutorial.html?"; // a page, not the expected JSON
        click(ok);
        // The wait ends only when progressDialog is null again, so a reply that is not the
        // expected JSON must still clear the progress dialog.
        waitFor(() -> dashboard.progressDialog == null);
        // Restores the real endpoints so the next submission succeeds.
        Urls.API_BASE_URL = service.baseUrl();

        dashboard.countrySpinner.setSelection(1);
        dashboard.emailInput.setText("reader@mail.example");
        click(ok);
        waitFor(() -> "Thank you for registering.".equals(ShadowToast.getTextOfLatestToast()));
        // The service recorded "2" as the country for the second spinner entry.
        assertEquals("2", service.registrations.get("reader@mail.example"));
        // Sending the same address again gets the already-registered reply.
        click(ok);
        waitFor(() -> "This email is already registered.".equals(ShadowToast.getTextOfLatestToast()));

        goOffline();
        click(ok);
        // The offline check comes before any request, so the toast is there right after the click
        // with no waiting.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet connection found."));
        assertNull(Robolectric.setupActivity(Dashboard.class).countrySpinner);
    }

    @Test
    public void sliderShowsAdsAndAdvances() throws Exception {
        // Threads alive before the activity starts, so the threads Dashboard starts can be told
        // apart later.
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        Dashboard dashboard = controller.get();
        waitFor(() -> dashboard.sliderAdapter != null);
        assertEquals(3, dashboard.sliderAdapter.getCount());
        ViewGroup dots = dashboard.findViewById(R.id.ll_dots);
        // One dot TextView per ad; the current page's dot is black and the others are white.
        waitFor(() -> dots.getChildCount() == 3);
        assertEquals(Color.BLACK, ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) dots.getChildAt(1)).getCurrentTextColor());

        ViewPager pager = dashboard.findViewById(R.id.vp_slider);
        // The image arrives asynchronously; child 0 is the current page because the pager holds
        // only that page.
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        pager.getChildAt(0).performClick();
        Intent intent = nextStarted(dashboard);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://ads.example/html-course", intent.getDataString());

        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(threads);
        // New threads are kept only if named Timer-, the default name of java.util.Timer threads,
        // so exactly one timer runs for the slider.
        timers.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        assertEquals(1, timers.size());
        controller.destroy();
        // Destroying the activity must end that timer thread, not leave it running.
        waitFor(() -> timers.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void tutorialLoadsFollowsLinksAndGoesBack() {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        WebView webView = dashboard.findViewById(R.id.webviewjava);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(Urls.TUTORIAL_URL, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Progress below 100 sets the title to Loading..., and 100 puts the app name back.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals("Loading...", dashboard.getTitle());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals("Learn CSS", dashboard.getTitle());

        String link = service.baseUrl() + "tutorial.html#selectors";
        // Returning true means the Dashboard loads the link in the same WebView itself, as the
        // last loaded URL confirms.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(Urls.TUTORIAL_URL); // the pages' history, which a real web view keeps
        shadow.pushEntryToHistory(link);
        // While the WebView can go back, Back steps back in its history and returns true instead
        // of leaving the screen.
        assertTrue(dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(Urls.TUTORIAL_URL, webView.getOriginalUrl());
    }

    @Test
    public void shareSendsStoreLink() {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        shadowOf(dashboard).clickMenuItem(R.id.share_app);
        Intent intent = nextStarted(dashboard);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.garvidex.learncss"));
    }

    @Test
    public void drawerItemsStartTheirScreens() {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        ArrayList<View> toggle = new ArrayList<>();
        // The toggle is found by its open description, which ActionBarDrawerToggle swaps for the
        // close text once the drawer opens, so it is looked up while the drawer is closed.
        drawer.findViewsWithText(toggle, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        assertTrue(drawer.g(GravityCompat.START));
        // With the drawer open, Back only closes it and the activity stays.
        dashboard.onBackPressed();
        assertFalse(drawer.g(GravityCompat.START));
        assertFalse(dashboard.isFinishing());

        // The drawer's rows follow the menu order: 0 feedback, 1 rating, 2 and 3 publisher
        // searches, 4 the privacy policy.
        ViewGroup items = dashboard.findViewById(R.id.nav_view);
        String store = "https://play.google.com/store/";
        items.getChildAt(1).performClick();
        assertEquals("Please give us 5 star rating and good review.", ShadowToast.getTextOfLatestToast());
        assertEquals(store + "apps/details?id=com.garvidex.learncss", nextStarted(dashboard).getDataString());
        items.getChildAt(2).performClick();
        assertEquals(store + "search?q=pub:Example Studio", nextStarted(dashboard).getDataString());
        items.getChildAt(3).performClick();
        assertEquals(store + "search?q=pub:Example Tutorials", nextStarted(dashboard).getDataString());
        items.getChildAt(4).performClick();
        // The policy is opened view-only, so it shows without the accept button.
        assertTrue(nextStarted(dashboard).getBooleanExtra("isViewOnly", false));

        toggle.get(0).performClick();
        items.getChildAt(0).performClick();
        // Opening Feedback finishes the Dashboard and also closes the drawer.
        assertEquals(Feedback.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        assertFalse(drawer.g(GravityCompat.START));
    }
}
