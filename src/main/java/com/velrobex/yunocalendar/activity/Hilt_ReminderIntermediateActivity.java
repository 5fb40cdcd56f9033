/*
 * Hilt base activity: the constructor registers an injection listener that runs when a context
 * becomes available, generatedComponent lazily builds one ActivityComponentManager for the
 * activity, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.velrobex.yunocalendar.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.listeners.ReminderIntermediateInjection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReminderIntermediateActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile so a thread that skips the lock still sees a fully built manager; the
     * double-checked locking in generatedComponent depends on this.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ReminderIntermediateActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available during onCreate.
        addOnContextAvailableListener(new ReminderIntermediateInjection(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
