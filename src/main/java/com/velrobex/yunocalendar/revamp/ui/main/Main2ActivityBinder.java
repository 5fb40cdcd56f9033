/*
 * Holds the Main2Activity and a RemoveAdsConsumeListener, typed as an ActivityPresenter, for use
 * as an ActivityBinder listener.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import binding.ActivityBinder;
import presenter.ActivityPresenter;

public final class Main2ActivityBinder implements ActivityBinder.Listener {
    public final Main2Activity activity;
    public final ActivityPresenter presenter;

    public Main2ActivityBinder(Main2Activity main2Activity, RemoveAdsConsumeListener removeAdsConsumeListener) {
        this.activity = main2Activity;
        this.presenter = removeAdsConsumeListener;
    }
}
