/*
 * Injection entry point that fills a CalendarAccountDialog's dependencies; HiltFragment calls it.
 */
package app.calendaraccount.save;

public interface Injector {
    void inject(CalendarAccountDialog fragment);
}
