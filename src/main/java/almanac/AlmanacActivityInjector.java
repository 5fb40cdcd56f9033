package almanac;

import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity;

/**
 * Implemented by the activity component. AlmanacInjector calls it once per activity.
 */
public interface AlmanacActivityInjector {
    void injectAlmanacActivity(AlmanacActivity activity);
}
