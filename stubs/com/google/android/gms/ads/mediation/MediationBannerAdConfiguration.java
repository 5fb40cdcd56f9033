// Stand-in for the Google Mobile Ads mediated banner settings (MediationBannerAdConfiguration):
// only the type; nothing mediates ads in this build.
package com.google.android.gms.ads.mediation;

public class MediationBannerAdConfiguration {
}
