/*
 * Context-available callback that injects Main2Activity through its generated component at most
 * once.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class Main2ActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_Main2Activity<?> activity;

    public Main2ActivityInjectListener(Hilt_Main2Activity<?> activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_Main2Activity<?> activity = this.activity;
        // Later calls return here because the flag was set on the first call.
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting. The following cast throws ClassCastException unless
        // the activity is a Main2Activity and its component implements Main2ActivityComponent.
        activity.injected = true;
        ((Main2ActivityComponent) activity.generatedComponent()).injectActivity((Main2Activity) activity);
    }
}
