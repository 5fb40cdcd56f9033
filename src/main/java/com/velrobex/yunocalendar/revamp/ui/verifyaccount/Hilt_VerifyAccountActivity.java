/*
 * Adds Hilt injection to the verify account activity, on top of YunoCalendarBaseActivity. The
 * constructor registers a VerifyAccountInjector, which runs once the activity's context becomes
 * available during creation. generatedComponent lazily builds and caches a single
 * ActivityComponentManager with double-checked locking. The view-model factory is routed through
 * Hilt, falling back to the inherited factory.
 */
package com.velrobex.yunocalendar.revamp.ui.verifyaccount;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;
import app.verifyaccount.VerifyAccountInjector;

public abstract class Hilt_VerifyAccountActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_VerifyAccountActivity() {
    addOnContextAvailableListener(new VerifyAccountInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    if (
      componentManager == null
    ) {
      // The lock is taken only while the manager is still null, so concurrent first calls cannot
      // build two managers.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
