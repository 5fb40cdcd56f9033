/*
 * Base for the flight search activity. It creates one Hilt activity component lazily and registers
 * FlightSearchInjector for when the context exists. It also routes default view model creation
 * through Hilt's activity factory.
 */
package com.velrobex.yunocalendar.revamp.ui.flightsearch;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.flightsearch.FlightSearchInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_FlightSearchActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the unlocked null test in generatedComponent sees a manager that another thread
   * has fully built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Starts false and is only changed by code outside this class.
   */
  public boolean injected = false;

  public Hilt_FlightSearchActivity() {
    super();
    addOnContextAvailableListener(new FlightSearchInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // The first check skips locking once the manager exists. The second check, inside the lock,
    // stops two racing threads from each creating one.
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
    // Hilt's factory wraps the superclass factory, which remains the fallback for view models Hilt
    // does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
