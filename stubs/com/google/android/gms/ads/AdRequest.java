// Stand-in for a Google Mobile Ads request (AdRequest): carries nothing, since no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
