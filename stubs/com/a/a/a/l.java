// Stand-in for the HTTP request library: makes a request queue.
package com.a.a.a;

import android.content.Context;

import com.a.a.o;

public class l {
    public static o a(Context context) {
        return new o();
    }
}
