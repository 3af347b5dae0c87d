/*
 * Robolectric tests of the Feedback screen: field validation, a failed and then a successful post
 * to the local WebService, the offline toast, and the two ways back to the Dashboard, the up arrow
 * and Back.
 */
package com.garvidex.learncss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppTest {
    @Test
    public void checksEachFieldThenPostsFeedback() throws Exception {
        Feedback feedback = Robolectric.setupActivity(Feedback.class);
        EditText title = feedback.findViewById(R.id.txttitle);
        EditText email = feedback.findViewById(R.id.txtemail);
        EditText description = feedback.findViewById(R.id.txtdesc);
        // An empty form flags all three fields in one submit, not just the first.
        click(feedback.findViewById(R.id.btnsendfb));
        assertEquals("can't left blank Title", title.getError().toString());
        assertEquals("Enter email address.", email.getError().toString());
        assertEquals("can't left blank Description", description.getError().toString());
        title.setText("Colours");
        description.setText("More on gradients, please.");
        email.setText("reader@mail");
        click(feedback.findViewById(R.id.btnsendfb));
        assertEquals("Invalid email address format.", email.getError().toString());
        // A format error stops before any request, so no progress dialog has been shown.
        assertNull(ShadowDialog.getLatestDialog());

        email.setText("reader@mail.example");
        Urls.API_BASE_URL = service.baseUrl() + "tutorial.html?"; // a page, not the expected JSON
        click(feedback.findViewById(R.id.btnsendfb));
        // A reply that is not the expected JSON must still dismiss the progress dialog and leave
        // the screen open, since the next click reuses it.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Urls.API_BASE_URL = service.baseUrl();
        // On the real base URL the post succeeds: Feedback toasts its thanks, finishes and starts
        // the Dashboard, and the service stored the description as detail along with the email.
        click(feedback.findViewById(R.id.btnsendfb));
        waitFor(() -> feedback.isFinishing());
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        assertEquals("More on gradients, please.", service.feedback.get(0).get("detail"));
        assertEquals("reader@mail.example", service.feedback.get(0).get("email"));
        assertEquals(Dashboard.class.getName(), nextStarted(feedback).getComponent().getClassName());
    }

    @Test
    public void offlineToastsAndBackOrUpOpensDashboard() {
        Feedback feedback = Robolectric.setupActivity(Feedback.class);
        goOffline();
        click(feedback.findViewById(R.id.btnsendfb));
        // The offline toast comes straight from the click, with no request made.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet connection found."));

        assertEquals("Feedback", feedback.getActionBar().getTitle());
        // The action bar shows the up arrow, which android.R.id.home then triggers.
        assertTrue((feedback.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(feedback).clickMenuItem(android.R.id.home);
        assertEquals(Dashboard.class.getName(), nextStarted(feedback).getComponent().getClassName());
        assertTrue(feedback.isFinishing());

        Feedback again = Robolectric.setupActivity(Feedback.class);
        // A fresh screen shows that Back also starts the Dashboard rather than only closing.
        again.onBackPressed();
        assertEquals(Dashboard.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
