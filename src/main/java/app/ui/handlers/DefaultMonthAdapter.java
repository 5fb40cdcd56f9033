/*
 * Concrete subclass that only passes the given controller to its superclass constructor.
 */
package app.ui.handlers;

public final class DefaultMonthAdapter extends com.wdullaer.materialdatetimepicker.date.c_2 {
    public DefaultMonthAdapter(com.wdullaer.materialdatetimepicker.date.a_2 calendarController) {
        super(calendarController);
    }
}
