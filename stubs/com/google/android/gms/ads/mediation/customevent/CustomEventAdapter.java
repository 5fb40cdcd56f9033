// Stand-in for the Google Mobile Ads custom-event adapter (CustomEventAdapter): holds the banner
// view a custom event reported; nothing loads custom events in this build.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public final class CustomEventAdapter implements MediationBannerAdapter {
    private View bannerView;

    public View getBannerView() {
        return bannerView;
    }

    public void setBannerView(View view) {
        this.bannerView = view;
    }
}
