/*
 * Adds Hilt injection to the solar terms activity, on top of YunoCalendarBaseActivity. The
 * constructor attaches a SolarTermsInjector, which runs once the context is available during
 * creation. The component is served from one ActivityComponentManager that is created on first
 * request. View models are built by Hilt's factory wrapped around the inherited default.
 */
package com.velrobex.yunocalendar.revamp.ui.solarterm;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;
import solarterminjection.SolarTermsInjector;

public abstract class Hilt_SolarTermsActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SolarTermsActivity() {
    addOnContextAvailableListener(new SolarTermsInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Once the manager exists, this unlocked read is enough and no synchronization is needed.
    if (
      componentManager == null
    ) {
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
    // Any view-model class that Hilt does not handle goes to the superclass factory passed in
    // here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
