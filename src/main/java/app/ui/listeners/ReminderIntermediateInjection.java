package app.ui.listeners;

import com.velrobex.yunocalendar.activity.Hilt_ReminderIntermediateActivity;
import com.velrobex.yunocalendar.activity.ReminderIntermediateActivity;

import d.b_2;

/**
 * Runs the member injection of the activity once.
 */
public final class ReminderIntermediateInjection implements b_2 {
    public final Hilt_ReminderIntermediateActivity activity;

    public ReminderIntermediateInjection(Hilt_ReminderIntermediateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // The flag is set before injecting, so a repeated or re-entrant call never injects the
        // activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((ReminderIntermediateComponent) activity.A1())
                .inject((ReminderIntermediateActivity) activity);
        }
    }
}
