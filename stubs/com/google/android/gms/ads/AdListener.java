// Stand-in for the ads SDK: the listener of an ad; a() is called when the ad is closed.
package com.google.android.gms.ads;

public class AdListener {
    public void a() {
    }
}
