// Stand-in for the ads SDK: the full-screen ad. No ad network answers here, so no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    // says whether an ad is loaded
    public boolean a() {
        return false;
    }

    // shows the loaded ad
    public void b() {
    }
}
