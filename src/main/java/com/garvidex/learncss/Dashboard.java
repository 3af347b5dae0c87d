package com.garvidex.learncss;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.a.h;
import com.a.a.a.k;
import com.a.a.a.l;
import com.a.a.o;
import com.a.a.p;
import com.a.a.u;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private WebView webView;
    private AdView adView;
    private AdRequest adRequest;
    private Context context = this;
    private boolean emailValid = false;
    private NetworkUtil networkUtil;
    Session session;
    ProgressDialog progressDialog;
    EditText emailInput;
    Spinner countrySpinner;
    ArrayList<String> countryNames =new ArrayList<>();
    ArrayList<String> countryIds =new ArrayList<>();
    String email;
    String countryId;
    String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    private InterstitialAd interstitialAd;
    private AdRequest interstitialRequest;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private ArrayList<String> imageUrls;
    private TextView[] dots;
    ImageSliderAdapter sliderAdapter;
    private ArrayList<String> linkUrls;
    //currentSlide used for timer at sliding time
    int currentSlide = 0;
    private Timer timer;

    //update dots
    private void updateDots(int position){
        //position passed is 0 initially for the first image
        dots=new TextView[imageUrls.size()]; //length is same as the images length one dot for each sample images
        dotsLayout.removeAllViews();

        for(int i=0 ;i<dots.length;i++){
            dots[i]=new TextView(this); //creating dot
            dots[i].setText( Html.fromHtml("&#8226;")); //string
            dots[i].setTextSize(35); //dot size
            dots[i].setTextColor(Color.parseColor("#000000")); //setting black color to all of the dots initially
            dotsLayout.addView(dots[i]);
        }

        //the dot of the active position is shown in white
        if(dots.length>0)


            dots[position].setTextColor(Color.parseColor("#FFFFFF")); //साफेद हुआ

    }
    //get data from url and fill imageUrls and linkUrls then update slider
    private void loadSliderImages(){
        String api_url=Urls.API_BASE_URL+"ws_ads.php?app_id=15";
        h jsonArrayRequest=new h(api_url, new p.b<JSONArray>() {
            @Override
            public void a(JSONArray response) {

                try{
                    for (int i=0; i<response.length(); i++){
                        JSONObject object = (JSONObject) response.get(i);
                        imageUrls.add(object.getString("image"));
                        linkUrls.add(object.getString("url"));

                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

                //create a new object and set adapter to viewpager
                sliderAdapter = new ImageSliderAdapter(context,imageUrls, linkUrls);
                viewPager.setAdapter(sliderAdapter);

            }

        }, new p.a() {
            @Override
            public void a(u error) {

            }
        });

        jsonArrayRequest.a(new com.a.a.d(10000, 5,1.0f));
        AppController.getInstance().addToRequestQueue(jsonArrayRequest,"test");
    }



    private void showEmailDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //Obtain custom view
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        //Set custom view in to dialog
        builder.b(view);

        emailInput = view.findViewById(R.id.txtmail);
        countrySpinner=view.findViewById(R.id.spncountry);

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                countryId = countryIds.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        email = emailInput.getText().toString();
        //if user hit OK then validate input and send registration
        builder.a("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        if(networkUtil.isNetworkAvailable(context)){
                            if (validateEmail()) {
                                sendRegistration();
                            }
                        }else{
                            Toast.makeText(context, "No internet connection found. Please check your phone settings to turn on the internet.", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        //if user hit skip then hide dialog
        builder.b("Skip", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        //Show the built dialog
        AlertDialog alertDialog = builder.b();
        alertDialog.show();
    }

    //this method validates email address
    private boolean validateEmail() {

        emailValid = true;

        email = emailInput.getText().toString();

        if (email.equals("") || email.equals(null) || email.trim().equals("")) {
            emailInput.setError("Enter email address.");
            emailValid = false;
        } else if (!email.matches(EMAIL_PATTERN)) {
            emailInput.setError("Invalid email address format.");
            emailValid = false;
        }

        return emailValid;
    }

    //send user email and submit form data to url
    private void sendRegistration() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending..." );
        progressDialog.setCancelable(false);

        showProgress();

        //create a request queue
        o requestQueue = l.a(this);

        //URL to which we have to POST required parameters
        String url = Urls.API_BASE_URL + "ws_register.php";

        //POST request whose response is read as a string
        k sr = new k(1, url, new p.b<String>() {
            @Override
            public void a(String response) {

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject object = (JSONObject) jsonArray.get(0);

                    //show the message returned by the server
                    if (object.getString("success").equals("0")) {

                        Toast.makeText(context, object.get("message").toString(), Toast.LENGTH_LONG).show();

                    } else if (object.getString("success").equals("1")) {

                        Toast.makeText(context, object.get("message").toString(), Toast.LENGTH_LONG).show();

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
                Toast.makeText(context, "Registration not sent. Please try again.", Toast.LENGTH_LONG).show();

            }
        }
        ) {

            //parameters (keys and values) posted with the request
            @Override
            protected Map<String, String> n() {

                Map<String, String> params = new HashMap<>();

                params.put("countryid", countryId);
                params.put("email", email);
                params.put("learnid", "" + session.getValue("app_id", PreferenceHelper.TYPE_INT));

                return params;
            }

        };


        sr.a(new com.a.a.d(10000, 0,1.0f));

        //add the request to the requestQueue
        requestQueue.a(sr);
    }
    private void setupAdsAndWebView(){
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

        //initialize webview and configure it to download webpage for the url we specified above
        webView=findViewById(R.id.webviewjava);
        //set true to enable javascript
        webView.getSettings().setJavaScriptEnabled(true);
        //load initial webpage of the tutorials
        webView.loadUrl(Urls.TUTORIAL_URL);
        //change the title of the app based on loading and change actionbar progress as per webview loading progress
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                Dashboard.this.setTitle("Loading...");
                Dashboard.this.setProgress(progress * 100);

                // Return the app name after finish loading
                if (progress == 100) {
                    Dashboard.this.setTitle(R.string.app_name);
                }
            }
        });

        //override url loading
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //load a new interstitial ad and open the url in the webview
                interstitialAd.loadAd(interstitialRequest);
                view.loadUrl(url);
                return true;
            }
        });

    }

    private void fetchCountries(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..." );
        progressDialog.setCancelable(false);

        showProgress();

        //URL to which we have to POST required parameters
        String url = Urls.API_BASE_URL + "ws_country.php";

        //POST request whose response is read as a string
        k sr = new k(1, url, new p.b<String>() {
            @Override
            public void a(String response) {
                try {
                    JSONArray jsonArray=new JSONArray(response);

                    for (int i=1; i<jsonArray.length(); i++) {

                        JSONObject object = (JSONObject) jsonArray.get(i);
                        countryIds.add(object.getString("id"));
                        countryNames.add(object.getString("country"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //add countries to spinner
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_spinner_dropdown_item, countryNames);

                countrySpinner.setAdapter(spinnerArrayAdapter);
                hideProgress();
            }

        }, new p.a() {
            @Override
            public void a(u error) {
                hideProgress();


            }
        }
        ) {

            //parameters (keys and values) posted with the request
            @Override
            protected Map<String, String> n() {

                Map<String, String> params = new HashMap<>();



                return params;
            }

        };


        sr.a(new com.a.a.d(10000, 5,1.0f));

        //add the request to the requestQueue
        AppController.getInstance().addToRequestQueue(sr);
    }

    private void shareApp(){

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Check out new CSS Learning App on Playstore" + "\n" + "-" +"\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    private void showProgress(){
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.feedback) {
            context.startActivity(new Intent(context,Feedback.class));
            finish();

        }
        else if (id == R.id.rate_app) {
            Toast.makeText(context, "Please give us 5 star rating and good review.", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }else if(id == R.id.other_app){
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub:Example Studio")));
        }else if(id == R.id.popular_app){
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub:Example Tutorials")));
        }else if(id == R.id.privacy_policy){
            Intent intent = new Intent(context, privacy_policy.class);
            intent.putExtra("isViewOnly",true);
            startActivity(intent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.f(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.g(GravityCompat.START)) {
            drawer.f(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        //----begin----setup drawer
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //---end----setup drawer

        //setup ads and webview
        setupAdsAndWebView();

        //setup image view and dots
        viewPager = findViewById(R.id.vp_slider);
        dotsLayout = findViewById(R.id.ll_dots);
        imageUrls = new ArrayList<>();
        linkUrls = new ArrayList<>();

        //session read when the registration is sent
        session = new Session("AndroidLearning", context);

        SharedPreferences pref = getSharedPreferences("ShaDelPreferences", MODE_PRIVATE);
        boolean dialogShown = pref.getBoolean("dialogShown", false);

        if (!dialogShown) {
            // record the fact that the dialog has been shown at least once.
            pref.edit().putBoolean("dialogShown", true).commit();
            //-begin-------fetch countries from internet
            fetchCountries();
            //-end-------fetch countries from internet
            //show email dialog
            showEmailDialog();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.a();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //set image slider on top
        loadSliderImages();



        //add viewpager onpagechangelistener to it
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //update dots when user slides the image
            @Override
            public void a(int position) {
                updateDots(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void b(int state) {

            }
        });

        updateDots(0);

        //setup slideshow to slide every 3 seconds
        final Handler handler= new Handler();
        final Runnable runnable=new Runnable() {
            @Override
            public void run() {
                if(currentSlide>=imageUrls.size()-1){
                    currentSlide=0;
                }else{
                    currentSlide=currentSlide+1;
                }
                viewPager.setCurrentItem(currentSlide,true);
            }
        };

        timer=new Timer();
        TimerTask timerTask=new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        };
        timer.schedule(timerTask,3000,3000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean value = true;

        //Press back to cause the previous page to display
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

            if (interstitialAd.a()) {
                //show full screen ad instead of going back
                interstitialAd.b();
            } else
                webView.goBack();

            value = true;

        } else value = super.onKeyDown(keyCode, event);
        return value;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        boolean eventConsumed;

        if (id == R.id.share_app) {
            shareApp();

            eventConsumed = true;
        }else
            eventConsumed = super.onOptionsItemSelected(item);

        return eventConsumed;
    }
}
