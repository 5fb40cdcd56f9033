// Stand-in for the Google Mobile Ads (older) mediated banner adapter type (MediationBannerAdapter).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
