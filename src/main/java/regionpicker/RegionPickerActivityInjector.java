package regionpicker;

import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerActivity;

/**
 * Implemented by the activity component. RegionPickerInjector calls it once per activity.
 */
public interface RegionPickerActivityInjector {
    void injectRegionAdditionalInfoRegionPickerActivity(RegionAdditionalInfoRegionPickerActivity activity);
}
