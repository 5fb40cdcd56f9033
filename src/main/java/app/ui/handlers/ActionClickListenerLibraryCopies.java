// Copies that the shrinker had merged into ActionClickListener: the wdullaer date and time
// pickers' own clicks (kinds 0 and 1, library internals the served picker provides) and an older
// version's end-date click of the date calculator (kind 2). No caller uses them; kept out of the
// build.
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;

import kotlin.jvm.internal.Intrinsics;
import calendar.CalendarSource;
import account.TimeZoneHelper;

import java.time.LocalDateTime;

import java.text.SimpleDateFormat;

/**
 * Runs one of three click behaviours chosen at construction; kind picks both the branch and the
 * type that target is cast to.
 */
final class ActionClickListenerLibraryCopies implements View.OnClickListener {
    /**
     * 0 expects a DatePickerDialog target, 1 a TimePickerDialog and 2 a CalculateDurationActivity;
     * any other value makes a click do nothing.
     */
    public final int kind;
    /**
     * Must match kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    ActionClickListenerLibraryCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                DatePickerDialog datePicker = (DatePickerDialog) target;
                SimpleDateFormat format = DatePickerDialog.D1;
                // When h1 is set, x1.b() runs before the dialog in J0 is looked at.
                if (datePicker.h1) {
                    datePicker.x1.b();
                }
                Dialog dialog = datePicker.J0;
                // With no dialog in J0, the click ends after the optional x1.b() call.
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                break;
            case 1:
                TimePickerDialog timePicker = (TimePickerDialog) target;

                int ignored = TimePickerDialog.O1;
                timePicker.w1(0, true, false, true);
                timePicker.G1();
                break;
            case 2:
                CalculateDurationActivity calculateDurationActivity = (CalculateDurationActivity) target;
                CalculateDurationActivity.Companion companion = CalculateDurationActivity.Companion;
                // A null activity throws here. Each read of endDateTime below is checked the same
                // way, so a null end date throws NullPointerException before any picker is made.
                Intrinsics.checkNotNullParameter(calculateDurationActivity, "this$0");
                CalendarSource calendarSourceHelper = calculateDurationActivity.calendarSource;
                LocalDateTime localDateTime = calculateDurationActivity.endDateTime;
                Intrinsics.checkNotNull(localDateTime);
                int year = localDateTime.getYear();
                LocalDateTime localDateTime2 = calculateDurationActivity.endDateTime;
                Intrinsics.checkNotNull(localDateTime2);
                // getMonthValue is one-based and the picker is given the value minus one, so March
                // (3) is passed as 2.
                int month = localDateTime2.getMonthValue() - 1;
                LocalDateTime localDateTime3 = calculateDurationActivity.endDateTime;
                Intrinsics.checkNotNull(localDateTime3);
                // The picker opens on the activity's current end date, in its calendar source.
                DatePickerDialog datePickerDialog = DatePickerDialog.k1(calendarSourceHelper, year, month, localDateTime3.getDayOfMonth());
                // Title, version, time zone from the data manager's zone id and first day of week
                // are all set before h1 is called with the tag endDatePickerDialog.
                datePickerDialog.c1 = calculateDurationActivity.getString(R.string.date_picker_title_end_date);
                datePickerDialog.r1 = DatePickerDialog.Version.VERSION_1;
                datePickerDialog.t1(TimeZoneHelper.getTimeZone(calculateDurationActivity.getDataManager().getTimeZoneId()));
                datePickerDialog.n1(calculateDurationActivity.firstDayOfWeek);
                datePickerDialog.h1(calculateDurationActivity.C3(), "endDatePickerDialog");
                break;
        }
    }
}
