/*
 * Shows the privacy policy with an accept button, or goes straight to the Dashboard when
 * policyAccepted is already stored. Accepting stores policyAccepted=true through PreferenceHelper
 * and opens the Dashboard. When launched with the isViewOnly extra, the screen skips the stored
 * check, hides the button and stays on the policy.
 */
package com.garvidex.learncss;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class privacy_policy extends AppCompatActivity {

    private PreferenceHelper preferenceHelper;

    private void openDashboard() {
        startActivity(new Intent(this, Dashboard.class));
        // finish takes this screen off the back stack, so Back from the Dashboard does not return
        // to the policy.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHelper = new PreferenceHelper(this);
        boolean isViewOnly = getIntent().getBooleanExtra("isViewOnly", false);

        //once accepted, the policy is not shown again at launch
        if (!isViewOnly && (Boolean) preferenceHelper.getValue("policyAccepted", PreferenceHelper.TYPE_BOOLEAN)) {
            openDashboard();
            return;
        }
        setContentView(R.layout.activity_privacy_policy);

        Button acceptButton = findViewById(R.id.btnaccept);
        if (isViewOnly) {
            acceptButton.setVisibility(View.GONE);
        } else {
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    preferenceHelper.setBoolean("policyAccepted", true);
                    openDashboard();
                }
            });
        }
    }
}
