/*
 * Runs a feedback form with email, title and description fields, a banner ad and a full-screen ad.
 * A submit tap passes a network check and then validateForm. validateForm copies the field text
 * into fields that the request's n() override later reads as POST parameters, so validation must
 * happen before sending. sendFeedback posts to ws_feedback.php and reads back a JSON array whose
 * first object carries success and message. Leaving by back or the up button goes through
 * onBackPressed, which either calls interstitialAd.b() and lets the listener set in onCreate open
 * Dashboard, or opens Dashboard directly.
 */
package com.garvidex.learncss;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.a.a.a.k;
import com.a.a.a.l;
import com.a.a.o;
import com.a.a.p;
import com.a.a.u;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Feedback extends AppCompatActivity {



    Session session;
    private EditText descriptionInput, titleInput, emailInput;
    private NetworkUtil networkUtil;
    private ProgressDialog progressDialog;
    private Button submitButton;
    private Context context = this;
    /**
     * description, title and email stay null until validateForm fills them; only url starts as an
     * empty string, and sendFeedback overwrites it.
     */
    private String description, title, email, url = "";
    private String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    boolean formValid = true;
    private AdView adView;
    private AdRequest adRequest;
    private InterstitialAd interstitialAd;
    private AdRequest interstitialRequest;



    private void setupSubmitListener() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(networkUtil.isNetworkAvailable(context)) {
                    if (validateForm()) {
                        sendFeedback();
                    }
                }else{
                    Toast.makeText(context, "No internet connection found. Please check your phone settings to turn on the internet.", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    private void setupViews(){
        descriptionInput= findViewById(R.id.txtdesc);
        titleInput= findViewById(R.id.txttitle);
        emailInput= findViewById(R.id.txtemail);


        submitButton= findViewById(R.id.btnsendfb);
        // networkUtil is created here, so setupViews must run before any submit tap reaches the
        // click listener.
        networkUtil=new NetworkUtil();

        //configure adview and load add in it
        adView = findViewById(R.id.adView);

        //create adrequest object with default settings and load ad in adview
        adRequest = new AdRequest.Builder().a();
        adView.loadAd(adRequest);

        //create interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_full_banner));

        interstitialRequest = new AdRequest.Builder().a();
        interstitialAd.loadAd(interstitialRequest);
    }


    private boolean validateForm(){
        // Reset on every call so that a failure from an earlier tap does not stick once the user
        // corrects the fields.
        formValid = true;

        email = emailInput.getText().toString();
        title = titleInput.getText().toString();
        description = descriptionInput.getText().toString();

        if (email.equals("")|| email.equals(null) || email.trim().equals("") ){
            emailInput.setError("Enter email address.");
            formValid = false;
        }else if(!email.matches(EMAIL_PATTERN)){
            emailInput.setError("Invalid email address format.");
            formValid = false;
        }

        // Each field is checked on its own instead of returning at the first failure, so every
        // empty field gets its error marker in one pass; a whitespace-only title counts as blank
        // through trim().
        if(title.equals("") || title.equals(null) || title.trim().equals("")){
            titleInput.setError("can't left blank Title");
            formValid = false;
        }else{
            titleInput.setError(null);
        }

        if(description.equals("") || description.equals(null) || description.trim().equals("")){
            descriptionInput.setError("can't left blank Description");
            formValid = false;
        }else{
            descriptionInput.setError(null);
        }

        return formValid;
    }

    //method to show progress dialog
    private void showProgress() {

        // Assumes progressDialog is non-null; sendFeedback creates it just before calling this.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    //method to hide progress dialog after task on activity completes
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Setting the field to null makes any later call return without touching the dismissed
            // dialog.
            progressDialog=null;
        }
    }

    //this method sends user feedback to the server and toasts the response to the user
    public void sendFeedback() {
        // A new dialog is built for each send because hideProgress drops the previous one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending..." );
        progressDialog.setCancelable(false);

        showProgress();

        //create a request queue
        o requestQueue = l.a(this);

        //URL to which we have to POST required parameters
        url = Urls.API_BASE_URL + "ws_feedback.php";

        //POST request whose response is read as a string
        k sr = new k(1, url, new p.b<String>() {
            @Override
            public void a(String response) {

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array makes get(0) throw JSONException, which lands in the catch
                    // below and only hides the dialog.
                    JSONObject object = (JSONObject) jsonArray.get(0);

                    //show the message returned by the server and on success go back to the dashboard
                    if (object.getString("success").equals("0")) {

                        // Success "0" only shows the server message and keeps the form open for
                        // another try; "1" also leaves for a new Dashboard; any other value shows
                        // nothing but still hides the dialog.
                        Toast.makeText(context, object.get("message").toString(), Toast.LENGTH_LONG).show();

                    } else if (object.getString("success").equals("1")) {

                        Toast.makeText(context, object.get("message").toString(), Toast.LENGTH_LONG).show();
                        startActivity(new Intent(context, Dashboard.class));
                        finish();

                    }
                    hideProgress();

                } catch (JSONException e) {
                    e.printStackTrace();
                    hideProgress();
                }
            }
        }, new p.a() {
            @Override
            public void a(u error) {
                hideProgress();
                Toast.makeText(context, "Feedback not sent. Please try again.", Toast.LENGTH_LONG).show();


            }
        }
        ) {

            //parameters (keys and values) posted with the request
            @Override
            protected Map<String, String> n() {

                Map<String, String> params = new HashMap<>();

                params.put("title", title);
                params.put("detail", description);
                params.put("email", email);
                // learnid is the session's userid entry read as TYPE_INT and turned into a string
                // by concatenation.
                params.put("learnid", "" + session.getValue("userid", PreferenceHelper.TYPE_INT));

                return params;
            }

        };


        sr.a(new com.a.a.d(10000, 0,1.0f));

        //add the request to the requestQueue
        requestQueue.a(sr);
    }

    @Override
    public void onBackPressed() {

        // If interstitialAd.a() is true, interstitialAd.b() is called and navigation waits for the
        // listener's a() callback set in onCreate; otherwise Dashboard is opened at once.
        if (interstitialAd.a()) {
            interstitialAd.b();

        }else{
            // Dashboard is started again rather than relying on the back stack, because Dashboard
            // calls finish() after opening this activity from its drawer.
            startActivity(new Intent(context,Dashboard.class));
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //set up action bar
        ActionBar actionBar=getSupportActionBar();
        actionBar.b(true);
        actionBar.a(true);
        actionBar.a("Feedback");

        session=new Session("AndroidLearning",context);

        // Must come before setAdListener, because setupViews is where interstitialAd is created.
        setupViews();

        interstitialAd.setAdListener(new AdListener()  {
            @Override
            public void a() {
                super.a();
                // Opens Dashboard and finishes this activity, matching the direct path in
                // onBackPressed.
                startActivity(new Intent(context,Dashboard.class));
                finish();
            }
        });
        setupSubmitListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's home item goes through onBackPressed, so up and back behave the same.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
