package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;

public final class AlarmScheduler {

    /** Schedules an exact wall-clock alarm that may also fire while the device is idle. */
    public static void scheduleExact(AlarmManager am, long triggerMillis, PendingIntent pendingIntent) {
        // RTC_WAKEUP reads triggerMillis as wall-clock milliseconds since the epoch and wakes the
        // device when it fires.
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent);
    }
}
