// Stand-in for Google Mobile Ads' AdRequest (play-services-ads): a request for one ad.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
