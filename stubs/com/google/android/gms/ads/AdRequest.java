// Stand-in for the ads SDK: an ad request. No ad network answers here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        // builds the request
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
