/*
 * Injects ExhibitionDetailsActivity once, when its context becomes available.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltInjectCallback implements OnContextAvailableListener {
    public final Hilt_ExhibitionDetailsActivity activity;

    public HiltInjectCallback(Hilt_ExhibitionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag turns repeat callbacks into no-ops. It is set before inject runs, so
        // the component is asked to inject only once.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ExhibitionDetailsInjector) this.activity.generatedComponent()).inject((ExhibitionDetailsActivity) this.activity);
        }
    }
}
