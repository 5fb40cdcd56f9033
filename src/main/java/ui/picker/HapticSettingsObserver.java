/*
 * Keeps HapticFeedbackController.enabled in step with the system haptic feedback setting by
 * rereading it on each change, treating a missing value or anything but 1 as off.
 */
package ui.picker;

import android.database.ContentObserver;
import android.provider.Settings;

public final class HapticSettingsObserver extends ContentObserver {

    public final HapticFeedbackController owner;

    public HapticSettingsObserver(HapticFeedbackController owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        owner.enabled = Settings.System.getInt(owner.context.getContentResolver(),
                Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
    }
}
