// Stand-in for the Google Mobile Ads initialisation result (InitializationStatus): there are no ad
// networks to report on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
