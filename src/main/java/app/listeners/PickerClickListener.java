package app.listeners;

import android.view.View;

import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity;

import databinding.AirportSearchBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects how target is cast: 0 means the time picker, any other value an
 * RalbeLiaActivity. A mismatched pair throws ClassCastException.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PickerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                com.wdullaer.materialdatetimepicker.time.b_2 picker = (com.wdullaer.materialdatetimepicker.time.b_2) this.target;
                // l1(false) runs only when D1 is set and s1() is true; in every other case G1 runs
                // instead.
                if (picker.D1 && picker.s1()) {
                    picker.l1(false);
                } else {
                    picker.G1();
                }
                com.wdullaer.materialdatetimepicker.time.b_2.c_2 callback = picker.O0;
                if (callback != null) {
                    int hours = picker.b1.getHours();
                    int minutes = picker.b1.getMinutes();
                    picker.b1.getSeconds();
                    // The callback receives only hours and minutes.
                    callback.c(hours, minutes);
                }
                // Z0 runs whether or not a callback was set.
                picker.Z0(false, false);
                return;
            default:
                RalbeLiaActivity ralbeLiaActivity = (RalbeLiaActivity) this.target;
                RalbeLiaActivity.Companion companion = RalbeLiaActivity.Companion;
                Intrinsics.checkNotNullParameter(ralbeLiaActivity, "this$0");
                AirportSearchBinding binding = ralbeLiaActivity.binding;
                Intrinsics.checkNotNull(binding);
                // setIconified(false) is called only when O is set; otherwise the click does
                // nothing.
                if (binding.searchView.O) {
                    AirportSearchBinding currentBinding = ralbeLiaActivity.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    currentBinding.searchView.setIconified(false);
                    return;
                }
                return;
        }
    }
}
