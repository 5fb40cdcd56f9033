/*
 * Sets up Hilt for an activity extending YunoCalendarBaseActivity with typed binding and view
 * model parameters. ChangePasswordInjector is hooked in as a context-available listener from the
 * constructor. generatedComponent uses double-checked locking to create a single
 * ActivityComponentManager and then returns its component. The default view model factory comes
 * from Hilt, with the inherited factory passed in as fallback.
 */
package com.velrobex.yunocalendar.revamp.ui.changepassword;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import changepassword.ChangePasswordInjector;

import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_ChangePasswordActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile is required by the double-checked locking below; without it, another thread could
     * observe a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ChangePasswordActivity() {
        super();
        // Registered at construction so it is already queued when onCreate fires the
        // context-available event.
        addOnContextAvailableListener(new ChangePasswordInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The repeated null test under the lock ensures that only the first caller to get
                // in creates the manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is handed to Hilt's factory, which uses it for any view model Hilt
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
