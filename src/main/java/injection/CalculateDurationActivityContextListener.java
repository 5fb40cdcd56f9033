package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;
import com.velrobex.yunocalendar.datecalculator.activities.Hilt_CalculateDurationActivity;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class CalculateDurationActivityContextListener implements OnContextAvailableListener {
    public final Hilt_CalculateDurationActivity activity;

    public CalculateDurationActivityContextListener(Hilt_CalculateDurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((CalculateDurationActivityInjector) activity.generatedComponent()).injectCalculateDurationActivity((CalculateDurationActivity) activity);
        }
    }
}
