package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationResultActivity;
import com.velrobex.yunocalendar.datecalculator.activities.Hilt_CalculateDurationResultActivity;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class CalculateDurationResultActivityContextListener implements OnContextAvailableListener {
    public final Hilt_CalculateDurationResultActivity activity;

    public CalculateDurationResultActivityContextListener(Hilt_CalculateDurationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((CalculateDurationResultActivityInjector) activity.generatedComponent()).injectCalculateDurationResultActivity((CalculateDurationResultActivity) activity);
        }
    }
}
