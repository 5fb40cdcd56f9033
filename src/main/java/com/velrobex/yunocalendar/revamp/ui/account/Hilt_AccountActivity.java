/*
 * Hilt base class for an activity with data binding and an ads view model. The constructor
 * registers an injector that runs once the activity's context is available. generatedComponent
 * lazily creates a single ActivityComponentManager per activity and delegates to it. The default
 * ViewModel factory is routed through Hilt, so injected view models can be created.
 */
package com.velrobex.yunocalendar.revamp.ui.account;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarAuthAdsBaseActivity;

import account.AccountInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_AccountActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarAuthAdsBaseActivity<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * Must be volatile so that the unlocked first check in generatedComponent never sees a
     * partially built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AccountActivity() {
        super();
        // Registered in the constructor so it is in place before onCreate dispatches the
        // context-available callbacks.
        addOnContextAvailableListener(new AccountInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two racing threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its fallback for view models that Hilt
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
