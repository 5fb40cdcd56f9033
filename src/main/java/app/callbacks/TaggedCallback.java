/*
 * onTimeSet drops the seconds argument and passes the hour and minute to c. c rewrites
 * endDateTime, refreshes the views and then clears endIsNow, leaving the date part of endDateTime
 * as it was.
 */
package app.callbacks;

import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.time.LocalDateTime;

/**
 * The date calculator's end-time listener (target the CalculateDurationActivity): the picked hour
 * and minute become the end time.
 */
public final class TaggedCallback implements TimePickerDialog.OnTimeSetListener {
    public final int tag;
    public final Object target;

    public TaggedCallback(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        c(hourOfDay, minute);
    }

    public final void c(int i, int i2) {
        CalculateDurationActivity this$0 = (CalculateDurationActivity) target;
        LocalDateTime localDateTime = this$0.endDateTime;
        // LocalDateTime is immutable, so the chained copy must be reassigned; seconds and
        // nanoseconds are zeroed, so picking 9:30 gives exactly 09:30:00.
        this$0.endDateTime = localDateTime.withHour(i).withMinute(i2).withSecond(0).withNano(0);
        this$0.updateDateTimeViews();
        this$0.endIsNow = false;
    }
}
