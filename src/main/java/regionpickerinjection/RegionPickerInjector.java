package regionpickerinjection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.Hilt_RegionAdditionalInfoRegionPickerActivity;
import regionpicker.RegionPickerActivityInjector;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class RegionPickerInjector implements OnContextAvailableListener {
    public final Hilt_RegionAdditionalInfoRegionPickerActivity activity;

    public RegionPickerInjector(Hilt_RegionAdditionalInfoRegionPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((RegionPickerActivityInjector) activity.generatedComponent()).injectRegionAdditionalInfoRegionPickerActivity((RegionAdditionalInfoRegionPickerActivity) activity);
        }
    }
}
