// Stand-in for the Google Mobile Ads SDK's AdRequest, which is not served: an empty request made
// with new AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
