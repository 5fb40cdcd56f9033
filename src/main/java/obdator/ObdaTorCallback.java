/*
 * Runs dependency injection for the activity once, when its context becomes available. The first
 * callback sets the injected flag and passes the activity to the generated component's onComplete,
 * and later callbacks do nothing.
 */
package obdator;

import com.velrobex.yunocalendar.revamp.ui.obdator.Hilt_ObdaTorActivity;
import com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ObdaTorCallback implements OnContextAvailableListener {
    public final Hilt_ObdaTorActivity activity;

    public ObdaTorCallback(Hilt_ObdaTorActivity hilt_ObdaTorActivity) {
        this.activity = hilt_ObdaTorActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ObdaTorActivity hiltActivity = this.activity;
        // Runs the injection only once.
        if (!hiltActivity.injected) {
            // The flag is set before injecting, so a later callback skips this block.
            hiltActivity.injected = true;
            // The generated component must implement ObdaTorCompletion, and the activity must be
            // an ObdaTorActivity, or these casts throw.
            ObdaTorCompletion completion = (ObdaTorCompletion) hiltActivity.generatedComponent();
            ObdaTorActivity obdaTorActivity = (ObdaTorActivity) hiltActivity;
            completion.onComplete(obdaTorActivity);
        }
    }
}
