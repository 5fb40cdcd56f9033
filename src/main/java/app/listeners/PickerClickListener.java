package app.listeners;

import android.view.View;

import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity;

import databinding.AirportSearchBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * The airport search screen's button click (kind 1, target the RalbeLiaActivity): opens the
 * search field when it is shown as an icon.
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
            default:
                RalbeLiaActivity ralbeLiaActivity = (RalbeLiaActivity) this.target;
                RalbeLiaActivity.Companion companion = RalbeLiaActivity.Companion;
                Intrinsics.checkNotNullParameter(ralbeLiaActivity, "this$0");
                AirportSearchBinding binding = ralbeLiaActivity.getBinding();
                Intrinsics.checkNotNull(binding);
                // setIconified(false) is called only when it is iconified; otherwise the click does
                // nothing.
                if (binding.searchView.isIconified()) {
                    AirportSearchBinding currentBinding = ralbeLiaActivity.getBinding();
                    Intrinsics.checkNotNull(currentBinding);
                    currentBinding.searchView.setIconified(false);
                    return;
                }
                return;
        }
    }
}
