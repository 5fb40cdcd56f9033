package zonepicker;

public interface ZonePickerCallback {

    /**
     * Called by ZonePickerInjector at most once per activity instance.
     */
    void openZonePicker();
}
