package almanac;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity;
import com.velrobex.yunocalendar.revamp.ui.almanac.Hilt_AlmanacActivity;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class AlmanacInjector implements OnContextAvailableListener {
    public final Hilt_AlmanacActivity activity;

    public AlmanacInjector(Hilt_AlmanacActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((AlmanacActivityInjector) activity.generatedComponent()).injectAlmanacActivity((AlmanacActivity) activity);
        }
    }
}
