// Stand-in for the Google Mobile Ads banner listener (AdListener). The AdView stand-in only ever
// calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
