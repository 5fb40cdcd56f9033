/*
 * Sets offloaded playback on an AudioTrack builder and returns the builder for chaining.
 */
package app.compat;

import android.media.AudioTrack.Builder;

public final class OffloadCompat {
    public static Builder setOffloaded(Builder builder, boolean offload) {
        return builder.setOffloadedPlayback(offload);
    }
}
