package com.garvidex.learncss;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends AppCompatActivity {
    private TextView websiteLabel;
    private Context context=this;
    private Timer timer;




    /*
This method shows a network error dialog and exits the app when the user hits Ok
*/
    public void showNetworkError(Context context) {

        //it creates new alertdialog and is used for showing error details to user in meaningful message
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.a("Network Error");
        builder.a(false);

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        //stop the app if user hits the ok button
                        Splash.this.finish();
                        System.exit(0);
                        break;
                }
            }
        };

        //show alert with proper message, ok button
        builder.b("Error! No Internet Connection. Please ensure that your internet connection is working and retry."  ).a("Ok", dialogClickListener)
                .c();
    }

    public void startDelayedNavigation(){
        TimerTask timertask=new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(context,privacy_policy.class));
                finish();
            }
        };
        timer=new Timer();
        timer.schedule(timertask,2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //get the access to the website label
        websiteLabel=findViewById(R.id.lblwebsite);
        //add onclick functionality to the label
        websiteLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.developer.example"));
                startActivity(browserIntent);
            }
        });

        //check whether network exists or not
        if(NetworkUtil.isOnline(context))// if network exists or not
        {
            //open next activity after 2 seconds
            startDelayedNavigation();

        }
        else
        {
            //if no network exists show the error dialog which lets the app exit
            showNetworkError(context);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer!=null) timer.cancel();
    }
}
