/*
 * Callbacks a view implements on top of BaseView: dismissal, a selected date with an int channel,
 * retry, and a ResolvableApiException that needs resolution.
 */
package azan;

import app.ui.base.BaseView;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.Calendar;

public interface CalendarCallbacks extends BaseView {
    void onDismiss();

    void onDateSelected(int channel, Calendar selectedDate);

    void onRetry();

    void onResolutionRequired(ResolvableApiException ex);
}
