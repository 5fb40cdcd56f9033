/*
 * Hilt injection base for an activity derived from YunoCalendarBaseActivity. RalbeLiaInjector is
 * registered in the constructor to run when the activity context becomes available. The component
 * manager is built lazily and only once, through double-checked locking, and every
 * generatedComponent call forwards to it. ViewModel creation is routed through Hilt's activity
 * factory, which wraps the inherited default.
 */
package com.velrobex.yunocalendar.revamp.ui.ralbelia;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import ralbelia.RalbeLiaInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_RalbeLiaActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile makes the unsynchronized read in generatedComponent see either null or a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_RalbeLiaActivity() {
        super();
        // Added during construction so the listener is registered before onCreate notifies
        // context-available listeners.
        addOnContextAvailableListener(new RalbeLiaInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock because another thread may have assigned the
                // manager while this one waited.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate, used for view models that Hilt's factory
        // does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
