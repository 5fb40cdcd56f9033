// Stand-in for the Google Mobile Ads mediated banner events (MediationBannerAdCallback).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback {
    void reportAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
