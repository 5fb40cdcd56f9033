/*
 * onDateSet forwards to d, which replaces the date fields of endDateTime while keeping its time of
 * day, refreshes the views and then clears endIsNow.
 */
package app.callbacks;

import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.LocalDateTime;

/**
 * The date calculator's end-date listener (target the CalculateDurationActivity): the picked day
 * becomes the end date.
 */
public final class TargetCallback implements DatePickerDialog.OnDateSetListener {
    public final Object target;

    public TargetCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        d(year, monthOfYear, dayOfMonth);
    }

    public void d(int i, int i2, int i3) {
        CalculateDurationActivity this$0 = (CalculateDurationActivity) target;
        LocalDateTime localDateTime = this$0.endDateTime;
        // The picker's month is 0-based and LocalDateTime's is 1-based, so 11 becomes December;
        // withMonth first clamps an end date of Jan 31 to Feb 28 or 29, and then withDayOfMonth
        // sets the picked day.
        this$0.endDateTime = localDateTime.withYear(i).withMonth(i2 + 1).withDayOfMonth(i3);
        this$0.updateDateTimeViews();
        this$0.endIsNow = false;
    }
}
