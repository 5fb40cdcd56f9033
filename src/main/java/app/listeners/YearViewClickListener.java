/*
 * On click, calls w1 on the picker with the arguments 2, true, false and true, and then calls G1.
 */
package app.listeners;

import android.view.View;

public final class YearViewClickListener implements View.OnClickListener {
    public final com.wdullaer.materialdatetimepicker.time.b_2 picker;

    public YearViewClickListener(com.wdullaer.materialdatetimepicker.time.b_2 picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        int i = com.wdullaer.materialdatetimepicker.time.b_2.O1;
        this.picker.w1(2, true, false, true);
        this.picker.G1();
    }
}
