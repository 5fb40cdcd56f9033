// Stand-in for the Huawei Ads Kit ad listener (com.huawei.hms.ads.AdListener). The Huawei banner
// stand-in never loads, so nothing calls it.
package com.huawei.hms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdLeave() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
