package injection;

import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationResultActivity;

/**
 * Implemented by the activity component. CalculateDurationResultActivityContextListener calls it once per activity.
 */
public interface CalculateDurationResultActivityInjector {
    void injectCalculateDurationResultActivity(CalculateDurationResultActivity activity);
}
