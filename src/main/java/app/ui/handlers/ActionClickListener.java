package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsActivity;

import account.sync.LoginListenerImpl;
import app.auth.AuthAdsUserCallback;
import kotlin.jvm.internal.Intrinsics;
import auth.AuthUtil;
import calendar.CalendarSource;
import account.TimeZoneHelper;

import java.time.LocalDateTime;

import java.text.SimpleDateFormat;

/**
 * One click handler shared by several screens. kind decides how target is cast: 0 a
 * DatePickerDialog, 1 a TimePickerDialog, 2 a CalculateDurationActivity, any other value a
 * LoginActivity.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {

        // kind selects what the target is and what a click does with it
        switch(kind) {
            // kind 0: if the picker holds a dialog, it is cancelled and the method returns at
            // once.
            case 0:
                DatePickerDialog datePicker = (DatePickerDialog) target;
                SimpleDateFormat format = DatePickerDialog.D1;
                if (datePicker.h1) {
                    datePicker.x1.b();
                }
                Dialog dialog = datePicker.J0;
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
            // kind 2: endDateTime must be non-null here, or the first getYear call throws.
            case 2:
                CalculateDurationActivity calculateDurationActivity = (CalculateDurationActivity) target;
                CalculateDurationActivity.Companion companion = CalculateDurationActivity.Companion;
                Intrinsics.checkNotNullParameter(calculateDurationActivity, "this$0");
                CalendarSource calendarSourceHelper = calculateDurationActivity.calendarSource;
                LocalDateTime localDateTime = calculateDurationActivity.endDateTime;
                Intrinsics.checkNotNull(localDateTime);
                int year = localDateTime.getYear();
                LocalDateTime localDateTime2 = calculateDurationActivity.endDateTime;
                Intrinsics.checkNotNull(localDateTime2);
                // LocalDateTime months run 1 to 12, but the picker is given a zero-based month, so
                // March (3) is passed as 2.
                int month = localDateTime2.getMonthValue() - 1;
                LocalDateTime localDateTime3 = calculateDurationActivity.endDateTime;
                Intrinsics.checkNotNull(localDateTime3);
                DatePickerDialog datePickerDialog = DatePickerDialog.k1(calendarSourceHelper, year, month, localDateTime3.getDayOfMonth());
                datePickerDialog.c1 = calculateDurationActivity.getString(R.string.date_picker_title_end_date);
                datePickerDialog.r1 = DatePickerDialog.Version.VERSION_1;
                datePickerDialog.t1(TimeZoneHelper.getTimeZone(calculateDurationActivity.getDataManager().getTimeZoneId()));
                datePickerDialog.n1(calculateDurationActivity.firstDayOfWeek);
                datePickerDialog.h1(calculateDurationActivity.C3(), "endDatePickerDialog");
                break;
            // Any unlisted kind lands here. The LoginActivity is wrapped twice, first in
            // LoginListenerImpl and then in AuthAdsUserCallback, before login starts with its
            // signInLauncher.
            default:
                LoginActivity this$0 = (LoginActivity) target;
                LoginActivity.Companion companion2 = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                LoginListenerImpl currentSessionCallback = new LoginListenerImpl(this$0);
                AuthUtil companion3 = AuthUtil.instance;
                ActivityResultLauncher<Intent> loginActivityResultLauncher = this$0.signInLauncher;
                AuthAdsUserCallback currentSessionCallback2 = new AuthAdsUserCallback((BaseAuthAdsActivity) this$0, currentSessionCallback);
                companion3.getClass();
                AuthUtil.login(this$0, loginActivityResultLauncher, currentSessionCallback2);
                break;
        }

    }

    /**
     * Nothing checks that object matches kind. A wrong pairing only fails, with
     * ClassCastException, when the view is clicked.
     */
    public ActionClickListener(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }
}
