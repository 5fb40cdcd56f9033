/*
 * Handles a date chosen in a flight-search picker and writes it into either the activity's
 * departure Calendar or its return Calendar, then passes it to the view model. Picking a departure
 * also refreshes the departure text, and it moves the return date forward when the new departure
 * is later than the return. Both branches change the activity's Calendar objects in place and hand
 * those same instances to the view model.
 */
package app.flightsearch;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the year, month and day are replaced, so the picked Calendar keeps the current time
        // of day. DatePicker months start at zero, which is what Calendar.MONTH expects.
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.YEAR, year);
        picked.set(Calendar.MONTH, month);
        picked.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (isDeparture) {
            Calendar departure = activity.departureCalendar;
            Intrinsics.checkNotNull(departure);
            departure.setTime(picked.getTime());
            FlightSearchViewModel viewModel = activity.getViewModel();
            Calendar departureDate = activity.departureCalendar;
            Intrinsics.checkNotNull(departureDate);
            viewModel.departureDate = departureDate;
            if (viewModel.dateFormat == null) {
                // The formatter is created once and reused after that. It gives a two-digit day, a
                // short month name and a four-digit year in the default locale.
                viewModel.dateFormat = new SimpleDateFormat("dd MMM yyyy");
            }
            DateFormat dateFormat = viewModel.dateFormat;
            Intrinsics.checkNotNull(dateFormat);
            String formatted = dateFormat.format(departureDate.getTime());
            viewModel.departureDateText.set(formatted);
            // A return date before the new departure is moved to the departure plus the trip length
            if (picked.after(activity.returnCalendar)) {
                Calendar returnDate = activity.returnCalendar;
                Intrinsics.checkNotNull(returnDate);
                returnDate.setTime(picked.getTime());
                Calendar shiftedReturn = activity.returnCalendar;
                Intrinsics.checkNotNull(shiftedReturn);
                shiftedReturn.add(Calendar.DAY_OF_YEAR, activity.tripLengthDays);
                FlightSearchViewModel returnViewModel = activity.getViewModel();
                Calendar newReturn = activity.returnCalendar;
                Intrinsics.checkNotNull(newReturn);
                returnViewModel.setReturnDate(newReturn);
            }
        } else {
            // The return date is taken as picked and is not compared with the departure date.
            Calendar returnDate = activity.returnCalendar;
            Intrinsics.checkNotNull(returnDate);
            returnDate.setTime(picked.getTime());
            FlightSearchViewModel viewModel = activity.getViewModel();
            Calendar newReturn = activity.returnCalendar;
            Intrinsics.checkNotNull(newReturn);
            viewModel.setReturnDate(newReturn);
        }
    }

    /**
     * Set at construction, this decides which of the activity's two calendars a pick updates.
     */
    public final boolean isDeparture;
    public final FlightSearchActivity activity;

    public DatePickedListener(FlightSearchActivity activity, boolean isDeparture) {
        super();
        this.isDeparture = isDeparture;
        this.activity = activity;

    }
}
