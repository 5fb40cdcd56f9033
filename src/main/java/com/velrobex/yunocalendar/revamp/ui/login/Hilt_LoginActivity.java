/*
 * Base for the login activity. It lazily builds a single Hilt activity component and registers
 * LoginInjectionListener for when the context becomes available. Default view model creation is
 * delegated to Hilt's activity factory.
 */
package com.velrobex.yunocalendar.revamp.ui.login;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarAuthAdsBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import account.sync.LoginInjectionListener;
import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_LoginActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarAuthAdsBaseActivity<T, V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so threads that skip the lock still read a completely constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Initialized false; nothing in this class sets it afterwards.
   */
  public boolean injected = false;

  public Hilt_LoginActivity() {
    super();
    addOnContextAvailableListener(new LoginInjectionListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test avoids the lock on later calls, and the inner test
    // guarantees only one ActivityComponentManager is ever assigned.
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
    // The superclass factory is passed in so that non-Hilt view models are still created.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
