/*
 * Base activity for the discovery search screen. It registers DiscoverySearchInjectCallback in its
 * constructor so that it runs when a context is available. It creates one ActivityComponentManager
 * the first time generatedComponent is called and hands out that manager's component afterwards.
 * It also wraps the superclass default ViewModel factory with Hilt's activity factory.
 */
package com.velrobex.yunocalendar.revamp.ui.discoverysearch;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import discoverysearchinjection.DiscoverySearchInjectCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_DiscoverySearchActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager assigned inside the lock is visible to threads that read it without
     * locking.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DiscoverySearchActivity() {
        addOnContextAvailableListener(new DiscoverySearchInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // The first test avoids locking after creation, and the second, made under componentLock,
        // keeps concurrent first calls from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
