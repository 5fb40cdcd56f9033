// Library internals that the shrinker had merged into PickerClickListener: the wdullaer time
// picker's OK click (kind 0). The served picker provides it and no caller uses it; kept out of the
// build.
package app.listeners;

import android.view.View;

final class PickerClickListenerLibraryCopies implements View.OnClickListener {
    public final int kind;
    public final Object target;

    PickerClickListenerLibraryCopies(int kind, Object target) {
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
        }
    }
}
