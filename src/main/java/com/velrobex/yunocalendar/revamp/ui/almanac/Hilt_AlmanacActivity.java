/*
 * Injection scaffolding for an activity built on YunoCalendarBaseActivity. AlmanacInjector is
 * attached as a context-available listener at construction. generatedComponent builds one
 * ActivityComponentManager on first use, using double-checked locking on componentManagerLock.
 * getDefaultViewModelProviderFactory wraps the inherited factory in Hilt's. The injected flag
 * starts false and is not changed here.
 */
package com.velrobex.yunocalendar.revamp.ui.almanac;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import almanac.AlmanacInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_AlmanacActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile lets the lock-free null check see only a fully constructed manager once another
     * thread has published it.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AlmanacActivity() {
        super();
        // Added before onCreate, because context-available listeners fire during onCreate and a
        // later registration would miss that dispatch.
        addOnContextAvailableListener(new AlmanacInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock, because another thread may have created the manager
                // after the first check.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default so that Hilt-provided view models and plain ones both
        // resolve through one factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
