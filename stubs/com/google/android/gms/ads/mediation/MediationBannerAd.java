// Stand-in for a Google Mobile Ads mediated banner (MediationBannerAd): the view it shows.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
