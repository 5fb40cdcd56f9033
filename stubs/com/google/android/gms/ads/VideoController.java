// Stand-in for the Google Mobile Ads video controller (VideoController): only its lifecycle
// callback type; no video ad ever plays.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoController() {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoPlay() {
        }
    }
}
