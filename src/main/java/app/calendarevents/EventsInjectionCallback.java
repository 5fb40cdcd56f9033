package app.calendarevents;

/**
 * Implemented by the generated component. ActivityInjector calls it once the injected flag is set.
 */
public interface EventsInjectionCallback {
    void onInjected();
}
