/*
 * Runs once per activity when its context becomes available. The injected flag blocks repeats, and
 * then the result of the activity's generatedComponent(), cast to ZonePickerCallback, receives the
 * activity.
 */
package zonepicker;

import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.Hilt_RegionAdditionalInfoZonePickerActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ZonePickerInjector implements OnContextAvailableListener {

    public final Hilt_RegionAdditionalInfoZonePickerActivity activity;

    public ZonePickerInjector(Hilt_RegionAdditionalInfoZonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before the callback runs, so a later context event skips it even if
            // the callback throws.
            activity.injected = true;
            ZonePickerCallback callback = (ZonePickerCallback) (activity.generatedComponent());
            RegionAdditionalInfoZonePickerActivity zonePickerActivity = (RegionAdditionalInfoZonePickerActivity) activity;
            callback.openZonePicker(zonePickerActivity);
        }
    }
}
