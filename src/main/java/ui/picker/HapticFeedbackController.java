/*
 * Plays 50 ms vibration ticks, at most one per 125 ms, and only while the system haptic feedback
 * setting is on and the VIBRATE permission was granted. register() must run first: it fetches the
 * vibrator, reads the setting and registers HapticSettingsObserver, which keeps enabled current;
 * until then performHapticTick does nothing.
 */
package ui.picker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Performs short vibration ticks while the system haptic feedback setting is enabled.
 */
public final class HapticFeedbackController {

    public final Context context;
    public Vibrator vibrator;
    public boolean enabled;
    public long lastTickTime;
    public final HapticSettingsObserver observer;

    public HapticFeedbackController(FragmentActivity context) {
        this.context = context;
        observer = new HapticSettingsObserver(this);
        // Removing the observer on ON_DESTROY stops setting changes from reaching this controller
        // after the activity ends.
        context.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.context.getContentResolver().unregisterContentObserver(observer);
            }
        });
    }

    public void register() {
        if (context.getPackageManager().checkPermission(
                android.Manifest.permission.VIBRATE, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        // A missing setting reads as 0, so haptics stay off unless the value is exactly 1.
        enabled = Settings.System.getInt(context.getContentResolver(),
                Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;

        Uri uri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        context.getContentResolver().registerContentObserver(uri, false, observer);
    }

    public void performHapticTick() {
        if (vibrator != null && enabled) {
            // Vibrate at most once every 125 ms
            final long currentTime = SystemClock.uptimeMillis();
            // Example: calls at 1000, 1100 and 1130 ms vibrate at 1000, skip 1100 (100 < 125) and
            // vibrate at 1130 (130 ≥ 125), since lastTickTime moves only when a vibration happens.
            if (currentTime - lastTickTime < 125) {
                return;

            }
            vibrator.vibrate(50);
            lastTickTime = currentTime;
        }
    }

}
