package com.garvidex.learncss;

import android.content.Context;

//the preferences kept under the given file name
public class Session extends PreferenceHelper {

    public Session(String name, Context context) {
        super(name, context);
    }
}
