/*
 * A picked date is handed to d, which stores it through qo0.v. When the target is a Main2Activity,
 * d also sends it via OwnBirthdayToAccount. It then shows a success toast and calls j90.o. The
 * target must be a Context.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.qo0;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import app.birthday.OwnBirthdayToAccount;


import java.util.Calendar;

public final class SettingsCallback implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    public final Object target;

    public SettingsCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int month, int day) {
        d(year, month, day);
    }

    public final void d(int year, int month, int day) {
        Context context = (Context) target;
        // getInstance starts from the current moment, so only year, month and day change and the
        // time of day is kept; the month stays 0-based, as the picker supplies it.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        qo0.v(context, cal.getTime());
        if (context instanceof Main2Activity) OwnBirthdayToAccount.send((Main2Activity) context, cal.getTime());
        Toast.makeText(context, R.string.birthday_set_success, Toast.LENGTH_SHORT).show();
        j90.o(context, "Birthday", "Set Birthday");
    }

}
