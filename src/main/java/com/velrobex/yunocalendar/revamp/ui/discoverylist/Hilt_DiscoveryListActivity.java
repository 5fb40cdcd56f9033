/*
 * Base activity for the discovery list screen that builds its Hilt activity component lazily and
 * supplies a Hilt-aware default ViewModel factory. The constructor registers
 * DiscoveryListInjectCallback, which runs once a context becomes available. generatedComponent
 * creates the ActivityComponentManager on its first call and reuses it on every later call.
 * getDefaultViewModelProviderFactory wraps the factory from the superclass.
 */
package com.velrobex.yunocalendar.revamp.ui.discoverylist;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import discoverylistinjection.DiscoveryListInjectCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_DiscoveryListActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DiscoveryListActivity() {
        addOnContextAvailableListener(new DiscoveryListInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips the lock once the manager exists, and the
        // inner check keeps two threads that both saw null from creating two managers.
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
