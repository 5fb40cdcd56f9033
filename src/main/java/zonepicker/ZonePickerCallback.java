/*
 * A single-method hook that ZonePickerInjector calls with the zone picker activity.
 */
package zonepicker;

import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerActivity;

public interface ZonePickerCallback {

    void openZonePicker(RegionAdditionalInfoZonePickerActivity activity);
}
