/*
 * Deferred step that turns captured screen-view parameters into a screen_view event and hands it,
 * with two session snapshots and a timestamp, to the host's recordScreenView.
 */
package app.measurement;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {

    public final ScreenViewHost host;

    public final Bundle bundle;

    public final SessionInfo sessionInfo;

    public final SessionInfo otherSessionInfo;

    public final long timestamp;

    public ScreenViewTask(ScreenViewHost screenViewHost, Bundle bundle, SessionInfo sessionInfo, SessionInfo otherSessionInfo, long timestamp) {
        this.host = screenViewHost;
        this.bundle = bundle;
        this.sessionInfo = sessionInfo;
        this.otherSessionInfo = otherSessionInfo;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ScreenViewHost screenViewHost = this.host;
        Bundle bundle = this.bundle;
        SessionInfo sessionInfo = this.sessionInfo;
        SessionInfo otherSessionInfo = this.otherSessionInfo;
        long timestamp = this.timestamp;
        // The screen name and class keys are removed from the stored bundle before the event is
        // built, and this changes the caller's bundle too.
        bundle.remove("screen_name");
        bundle.remove("screen_class");
        // Every run builds the event with the same fixed null and false arguments to create.
        screenViewHost.recordScreenView(sessionInfo, otherSessionInfo, timestamp, true, ((RegionDataRepositoryImpl) screenViewHost.repository).getEventFactory().create("screen_view", bundle, null, false));
    }
}
