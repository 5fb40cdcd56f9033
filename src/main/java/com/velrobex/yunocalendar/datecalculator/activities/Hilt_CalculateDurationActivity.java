/*
 * Lazily builds the activity's injection component and wraps the inherited ViewModel factory with
 * DefaultViewModelFactories, so ViewModels requested from this activity go through that factory.
 * The constructor only registers a context-available listener that is handed this instance. The
 * component manager is created on the first generatedComponent call and reused on every later
 * call.
 */
package com.velrobex.yunocalendar.datecalculator.activities;

import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsNonMvvmActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.CalculateDurationActivityContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for CalculateDurationActivity that creates its component manager on first use and routes
 * ViewModel creation through DefaultViewModelFactories.
 */
public abstract class Hilt_CalculateDurationActivity
        extends BaseAuthAdsNonMvvmActivity
        implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_CalculateDurationActivity() {
        addOnContextAvailableListener(new CalculateDurationActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a manager
        // published by another thread, and the second check inside the lock stops two threads that
        // both saw null from creating two managers.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
