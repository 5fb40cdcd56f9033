// Copies that the shrinker had merged into PickerActionClickListener: the wdullaer time picker's
// AM/PM toggle (kind 0, library internals the served picker provides) and an older version's
// start-date click of the date calculator (kind 1; this version opens SelectDateFragment itself).
// No caller uses them; kept out of the build.
package app.listeners;

import android.view.View;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;

import callbacks.DateSetListener;

import account.TimeZoneHelper;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

/**
 * A click listener that does one of two unrelated jobs, chosen by kind, on a target object whose
 * type depends on that kind.
 */
final class PickerActionClickListenerLibraryCopies implements View.OnClickListener {
    public final int kind;
    /**
     * onClick casts target to the type its kind expects, so pairing a kind with the wrong target
     * throws ClassCastException on the click.
     */
    public final Object target;

    PickerActionClickListenerLibraryCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int amOrPm = 1;
        boolean idle = true;
        // Any kind other than 0 or 1 falls through the switch, and the click does nothing.
        switch (this.kind) {
            case 0:
                com.wdullaer.materialdatetimepicker.time.b_2 picker = (com.wdullaer.materialdatetimepicker.time.b_2) this.target;
                int i = com.wdullaer.materialdatetimepicker.time.b_2.O1;
                // Either check on y1 returning true makes the click do nothing.
                if (picker.y1.w() || picker.y1.u()) {
                    idle = false;
                }
                if (idle) {
                    picker.G1();
                    int isCurrentlyAmOrPm = picker.b1.getIsCurrentlyAmOrPm();
                    // The current value is flipped: 0 becomes 1, 1 becomes 0, and any other value,
                    // such as 2, is set back unchanged.
                    if (isCurrentlyAmOrPm == 0) {
                        amOrPm = 1;
                    } else if (isCurrentlyAmOrPm != 1) {
                        amOrPm = isCurrentlyAmOrPm;
                    } else {
                        amOrPm = 0;
                    }
                    picker.b1.setAmOrPm(amOrPm);
                    return;
                }
                return;
            case 1:
                CalculateDurationActivity calculateDurationActivity = (CalculateDurationActivity) this.target;
                CalculateDurationActivity.Companion companion = CalculateDurationActivity.Companion;
                Intrinsics.checkNotNullParameter(calculateDurationActivity, "this$0");
                DateSetListener dateSetListener = calculateDurationActivity.startDateSetListener;
                LocalDateTime localDateTime = calculateDurationActivity.startDateTime;
                // checkNotNull throws if startDateTime is null, so a start date must be set before
                // this click.
                Intrinsics.checkNotNull(localDateTime);
                int year = localDateTime.getYear();
                LocalDateTime localDateTime2 = calculateDurationActivity.startDateTime;
                Intrinsics.checkNotNull(localDateTime2);
                // LocalDateTime months run from 1 to 12, and one is taken off here before they
                // reach k1, so March (3) is passed as 2.
                int monthValue = localDateTime2.getMonthValue() - 1;
                LocalDateTime localDateTime3 = calculateDurationActivity.startDateTime;
                Intrinsics.checkNotNull(localDateTime3);
                com.wdullaer.materialdatetimepicker.date.b_2 datePicker = com.wdullaer.materialdatetimepicker.date.b_2.k1(dateSetListener, year, monthValue, localDateTime3.getDayOfMonth());
                datePicker.c1 = calculateDurationActivity.getString(R.string.date_picker_title_start_date);
                datePicker.r1 = com.wdullaer.materialdatetimepicker.date.b_2.d_2.VERSION_1;
                // The picker takes its time zone from the data manager's stored zone id, and the
                // activity's first day of the week.
                datePicker.t1(TimeZoneHelper.getTimeZone(calculateDurationActivity.getDataManager().getTimeZoneId()));
                datePicker.n1(calculateDurationActivity.firstDayOfWeek);
                datePicker.h1(calculateDurationActivity.C3(), "startDatePickerDialog");
                // The flag is set only after h1 has been called with the tag
                // "startDatePickerDialog".
                calculateDurationActivity.startDatePickerShown = true;
                return;
        }
    }
}
