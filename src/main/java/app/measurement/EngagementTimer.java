/*
 * Measures how long a screen has been engaged, using the monotonic elapsed-realtime clock, and
 * turns that span into an engagement event that carries the duration under "_et". startTime marks
 * the start of the span being measured and lastUpdateTime the last reported point, and both start
 * at construction time. Each successful recordEngagement restarts the span and re-arms the
 * watchdog for an hour, so callers must pass SystemClock.elapsedRealtime readings, not wall-clock
 * time.
 */
package app.measurement;

import android.os.Bundle;
import android.os.SystemClock;

import app.internal.ConfigProvider;
import app.internal.ConfigValue;

public final class EngagementTimer {

    public final EngagementHost host;

    public final ExposureWatchdog watchdog;

    public long lastUpdateTime;

    public long startTime;

    public EngagementTimer(EngagementHost engagementHost) {
        this.host = engagementHost;
        this.watchdog = new ExposureWatchdog(this, (RegionDataRepositoryImpl) engagementHost.repository, 1);
        ((RegionDataRepositoryImpl) engagementHost.repository).clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.startTime = elapsedRealtime;
        this.lastUpdateTime = elapsedRealtime;
    }

    /**
     * Stores the wall-clock time in lastExposure, then reports only if force is set or at least
     * 1000 ms have passed since startTime. For example, with startTime 5000, lastUpdateTime 2000
     * and a call at 7000, the span of 2000 passes, and without suppressEvent the reported value is
     * 7000 - 2000 = 5000.
     */
    public final boolean recordEngagement(long elapsedRealtime, boolean force, boolean suppressEvent) {
        this.host.requireInitialized();
        this.host.requireBackground();
        // Reads the config flag; the result is unused.
        ((ConfigValue) ConfigProvider.INSTANCE.supplier.get()).evaluate();
        RegionDataRepositoryImpl regionDataRepositoryImpl = (RegionDataRepositoryImpl) this.host.repository;
        // With screen engagement enabled, the exposure time is stored only while a session exists;
        // otherwise it is always stored.
        if (regionDataRepositoryImpl.flags.isEnabled(null, FeatureFlags.SCREEN_ENGAGEMENT)) {
            if (((RegionDataRepositoryImpl) this.host.repository).hasSession()) {
                LongPreference longPreference = ((RegionDataRepositoryImpl) this.host.repository).getPreferences().lastExposure;
                ((RegionDataRepositoryImpl) this.host.repository).clock.getClass();
                longPreference.set(System.currentTimeMillis());
            }
        } else {
            LongPreference longPreference2 = ((RegionDataRepositoryImpl) this.host.repository).getPreferences().lastExposure;
            ((RegionDataRepositoryImpl) this.host.repository).clock.getClass();
            longPreference2.set(System.currentTimeMillis());
        }
        long engagementTime = elapsedRealtime - this.startTime;
        if (force || engagementTime >= 1000) {
            if (!suppressEvent) {
                engagementTime = elapsedRealtime - this.lastUpdateTime;
                this.lastUpdateTime = elapsedRealtime;
            }
            ((RegionDataRepositoryImpl) this.host.repository).getLogger().debugLog.log(engagementTime, "Recording user engagement, ms");
            Bundle bundle = new Bundle();
            bundle.putLong("_et", engagementTime);
            boolean defaultEnabled = ((RegionDataRepositoryImpl) this.host.repository).flags.isDefaultEnabled();
            EventParams.apply(((RegionDataRepositoryImpl) this.host.repository).getSettings().getBundleFlag(!defaultEnabled), bundle, true);
            if (!suppressEvent) {
                ((RegionDataRepositoryImpl) this.host.repository).getEvents().logEvent("auto", bundle, "_e");
            }
            // The span is restarted and the watchdog rescheduled 3,600,000 ms ahead even when the
            // event is suppressed.
            this.startTime = elapsedRealtime;
            this.watchdog.cancel();
            this.watchdog.schedule(3600000L);
            return true;
        }
        ((RegionDataRepositoryImpl) this.host.repository).getLogger().debugLog.log(engagementTime, "Screen exposed for less than 1000 ms. Event not sent. time");
        return false;
    }
}
