// Stand-in for a Google Mobile Ads load error (LoadAdError); the ad stand-ins report only "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Stand-in only: the error every load reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill: this build serves no ads", "com.google.android.gms.ads");
    }
}
