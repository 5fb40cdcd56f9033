/*
 * onDateSet forwards to d, which replaces the date fields of startDateTime, refreshes the views
 * and clears startIsNow. When pickTimeAfterDate is set, d then opens the start time picker, but
 * only if startTimeSwitch is checked.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.LocalDateTime;

/**
 * The date calculator's start-date listener (target the CalculateDurationActivity): the picked day
 * becomes the start date.
 */
public final class TimerCallback implements DatePickerDialog.OnDateSetListener {
    public final Object target;

    public TimerCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        d(year, monthOfYear, dayOfMonth);
    }

    public final void d(int year, int month, int day) {
        CalculateDurationActivity this$0 = (CalculateDurationActivity) target;
        LocalDateTime localDateTime = this$0.startDateTime;
        // The month shifts from the picker's 0-based value to LocalDateTime's 1-based one, and the
        // time of day is kept.
        this$0.startDateTime = localDateTime.withYear(year).withMonth(month + 1).withDayOfMonth(day);
        this$0.updateDateTimeViews();
        this$0.startIsNow = false;
        if (this$0.pickTimeAfterDate) {
            // The flag is cleared before the switch is read, so it fires at most once, even when
            // the switch is off and no picker opens.
            this$0.pickTimeAfterDate = false;
            CompoundButton timeButton = this$0.startTimeSwitch;
            boolean dateButtonChecked = timeButton.isChecked();
            if (dateButtonChecked) {
                this$0.showStartTimePicker();
            }
        }
    }
}
