/*
 * Click handler for one promo row. It logs the click with the app name and opens the app's store
 * page by package name, reaching the activity through the listener for both steps.
 */
package com.velrobex.promoapp;

import android.view.View;

import com.google.android.gms.internal.ads.j90;

import account.ShareUtils;

public final class PromoAppClickListener implements View.OnClickListener {
    public final PromoAppAdapter.PromoAppListener listener;
    public final PromoApp promoApp;

    public PromoAppClickListener(PromoAppAdapter.PromoAppListener listener, PromoApp promoApp) {
        this.listener = listener;
        this.promoApp = promoApp;
    }

    @Override
    public void onClick(View view) {
        PromoAppAdapter.PromoAppListener listener = this.listener;
        PromoApp promoApp = this.promoApp;

        // The listener must be the activity's PromoAppActivityItemListener; any other
        // PromoAppListener fails here with a ClassCastException.
        PromoAppActivity.PromoAppActivityItemListener itemListener = (PromoAppActivity.PromoAppActivityItemListener) listener;
        j90.o(itemListener.activity.hostActivity, "Action", "Clicked Promo App - " + promoApp.getName());
        ShareUtils.openPlayStore(itemListener.activity.hostActivity, promoApp.getPackageName());
    }
}
