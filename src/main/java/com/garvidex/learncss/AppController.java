/*
 * Application subclass that stores itself in a static field once created and builds, on first use,
 * one object from l.a with the application context for the whole process. Both addToRequestQueue
 * overloads pass a tag to req.a, falling back to TAG when the tag is empty, and then hand req to
 * that shared object.
 */
package com.garvidex.learncss;

import android.app.Application;
import android.text.TextUtils;

import com.a.a.a.l;
import com.a.a.n;
import com.a.a.o;

public class AppController extends Application {

    public static final String TAG = AppController.class
            .getSimpleName();

    private o requestQueue;

    private static AppController instance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }


    public <T> void addToRequestQueue(n<T> req) {
        req.a(TAG);
        getRequestQueue().a(req);
    }


    public <T> void addToRequestQueue(n<T> req, String tag) {
        // set the default tag if tag is empty
        req.a(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(req);
    }

    public o getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = l.a(getApplicationContext());
        }

        return requestQueue;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
