/*
 * Base activity for the exhibition details screen. It registers HiltInjectCallback in its
 * constructor, which injects the activity once a context exists. It lazily creates a single
 * ActivityComponentManager whose component that callback casts to ExhibitionDetailsInjector, and
 * it wraps the superclass ViewModel factory with Hilt's activity factory.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsNonMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_ExhibitionDetailsActivity extends BaseAuthAdsNonMvvmActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ExhibitionDetailsActivity() {
        addOnContextAvailableListener(new HiltInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again under componentLock, so two threads arriving together still create only
        // one manager.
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
