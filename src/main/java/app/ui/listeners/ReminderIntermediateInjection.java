/*
 * Listener run when the activity's context becomes available. It casts the activity's generated
 * component to ReminderIntermediateComponent and injects the activity into it.
 */
package app.ui.listeners;

import com.velrobex.yunocalendar.activity.Hilt_ReminderIntermediateActivity;
import com.velrobex.yunocalendar.activity.ReminderIntermediateActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the member injection of the activity once.
 */
public final class ReminderIntermediateInjection implements OnContextAvailableListener {
    public final Hilt_ReminderIntermediateActivity activity;

    public ReminderIntermediateInjection(Hilt_ReminderIntermediateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity, so repeated context callbacks skip injection.
        if (!activity.injected) {
            activity.injected = true;
            ((ReminderIntermediateComponent) activity.generatedComponent())
                .inject((ReminderIntermediateActivity) activity);
        }
    }
}
