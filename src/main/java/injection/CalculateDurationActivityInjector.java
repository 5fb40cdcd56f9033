package injection;

import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;

/**
 * Implemented by the activity component. CalculateDurationActivityContextListener calls it once per activity.
 */
public interface CalculateDurationActivityInjector {
    void injectCalculateDurationActivity(CalculateDurationActivity activity);
}
