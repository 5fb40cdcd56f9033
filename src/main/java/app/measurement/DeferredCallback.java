/*
 * Captures a schedule holder and two time readings, and when run posts itself, wrapped in a Task,
 * to the event logger of the holder's engagement host. The holder's target must be an
 * EngagementHost backed by a RegionDataRepositoryImpl, or the casts in run fail.
 */
package app.measurement;

import app.tasks.ScheduleHolder;

public final class DeferredCallback implements Runnable {

    public final ScheduleHolder holder;

    public final long elapsedRealtime;

    public final long timestamp;

    public DeferredCallback(ScheduleHolder scheduleHolder, long elapsedRealtime, long timestamp) {
        this.holder = scheduleHolder;
        this.elapsedRealtime = elapsedRealtime;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        EngagementHost engagementHost = (EngagementHost) this.holder.target;
        RegionDataRepositoryImpl regionDataRepositoryImpl = (RegionDataRepositoryImpl) engagementHost.repository;
        regionDataRepositoryImpl.getEventLogger().post(new Task(2, this));
    }
}
