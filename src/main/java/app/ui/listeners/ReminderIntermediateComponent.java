package app.ui.listeners;

import com.velrobex.yunocalendar.activity.ReminderIntermediateActivity;

/**
 * ReminderIntermediateInjection casts the activity's generatedComponent() result to this type.
 */
public interface ReminderIntermediateComponent {
    void inject(ReminderIntermediateActivity reminderIntermediateActivity);
}
