// Stand-in for the Google Mobile Ads mediation load callback (MediationAdLoadCallback): how a
// mediation adapter reports its ad or its failure.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<AdT, CallbackT> {
    CallbackT onSuccess(AdT ad);

    void onFailure(AdError adError);
}
