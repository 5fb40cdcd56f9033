/*
 * Gives a data-bound activity with an ads view model its Hilt wiring. Construction registers
 * ActivityInjector to run when the context becomes available. The component manager is created
 * lazily, exactly once, under componentManagerLock, and generatedComponent forwards to it. The
 * default ViewModel factory is replaced by Hilt's activity factory, which keeps the superclass
 * factory as its delegate.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarevents;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import app.calendarevents.ActivityInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_CalendarEventsActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * Read outside the lock in generatedComponent. volatile guarantees that a non-null value
     * refers to a completely initialized object.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_CalendarEventsActivity() {
        super();
        // The listener has to exist before onCreate runs, since that is when context-available
        // listeners are notified.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Without this inner check, two threads passing the outer check together would
                // build two managers.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the superclass factory for any view model that Hilt's factory does not
        // handle itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
