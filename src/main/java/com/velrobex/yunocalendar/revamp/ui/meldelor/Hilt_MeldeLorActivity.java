/*
 * Provides the Hilt hooks for a data-bound activity with an ads view model. The constructor
 * attaches MeldeLorInjector to run once a context exists. generatedComponent creates one
 * ActivityComponentManager on first call, guarded by componentManagerLock, and delegates to it
 * afterwards. The default ViewModel factory is Hilt's activity factory wrapping the inherited one.
 * The public injected flag is initialised to false.
 */
package com.velrobex.yunocalendar.revamp.ui.meldelor;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import meldelor.MeldeLorInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_MeldeLorActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * Published once and then read without locking, so volatile is needed for other threads to see
     * a fully initialized instance.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_MeldeLorActivity() {
        super();
        // Must be registered before onCreate, because that is when context-available listeners are
        // dispatched.
        addOnContextAvailableListener(new MeldeLorInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second null check under the lock; it prevents duplicate managers when threads
                // race past the first check.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory falls back to the superclass factory for view models it does not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
