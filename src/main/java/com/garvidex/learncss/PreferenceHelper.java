/*
 * Wraps one private SharedPreferences file, named by the caller or by a fixed default, with a
 * typed reader and a boolean writer. getValue returns the value boxed, so callers cast it or
 * concatenate it; setBoolean writes through the one editor made in the constructor.
 */
package com.garvidex.learncss;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static int TYPE_INT = 1;
    public static int TYPE_FLOAT = 2;
    public static int TYPE_LONG = 3;
    public static int TYPE_BOOLEAN = 4;
    public static int TYPE_STRING = 5;

    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        this("C++ Tutorial", context);
    }

    public PreferenceHelper(String name, Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(name, context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public Object getValue(String key, int type) {
        // An unmatched type constant falls through and returns this plain Object; a missing key
        // gives the typed default, e.g. TYPE_INT on an absent key returns Integer 0.
        Object o = new Object();
        if (type == TYPE_INT) {
            o = preferences.getInt(key, 0);
        } else if (type == TYPE_STRING) {
            o = preferences.getString(key, "");
        } else if (type == TYPE_FLOAT) {
            o = preferences.getFloat(key, 0);
        } else if (type == TYPE_BOOLEAN) {
            o = preferences.getBoolean(key, false);
        } else if (type == TYPE_LONG) {
            o = preferences.getLong(key, 0);
        }
        return o;
    }


    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}
