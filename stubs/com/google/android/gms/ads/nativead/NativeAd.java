// Stand-in for a Google Mobile Ads native ad (NativeAd): only the type; no native ad ever loads.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
