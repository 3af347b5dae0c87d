/*
 * Checks both modes of the policy screen: accepting opens the Dashboard and is remembered, so a
 * later launch forwards at once, while view-only mode hides the accept button and starts nothing.
 */
package com.garvidex.learncss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PrivacyPolicyTest extends AppTest {
    @Test
    public void acceptOpensDashboardAndIsRemembered() {
        privacy_policy first = Robolectric.setupActivity(privacy_policy.class);
        first.findViewById(R.id.btnaccept).performClick();
        assertEquals(Dashboard.class.getName(), nextStarted(first).getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Preferences persist within a test, so this launch finds policyAccepted and forwards
        // without a click.
        privacy_policy second = Robolectric.setupActivity(privacy_policy.class);
        assertEquals(Dashboard.class.getName(), nextStarted(second).getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void viewOnlyHasNoAcceptButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), privacy_policy.class).putExtra("isViewOnly", true);
        privacy_policy policy = Robolectric.buildActivity(privacy_policy.class, intent).setup().get();
        assertEquals(View.GONE, policy.findViewById(R.id.btnaccept).getVisibility());
        // View-only mode skips the stored acceptance check, so no activity is started.
        assertEquals(null, nextStarted(policy));
    }
}
