/*
 * Adds dependency injection to the obdator activity, on top of YunoCalendarAuthAdsBaseActivity.
 * The constructor registers an ObdaTorCallback as an on-context-available listener, so it runs
 * while the activity is being created. generatedComponent builds one ActivityComponentManager on
 * first use and reuses it. The default view-model factory is wrapped so Hilt can supply view
 * models. Subclasses pick the binding type T and the view-model type V.
 */
package com.velrobex.yunocalendar.revamp.ui.obdator;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarAuthAdsBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;
import obdator.ObdaTorCallback;

public abstract class Hilt_ObdaTorActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarAuthAdsBaseActivity<T, V> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager fully published
   * by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ObdaTorActivity() {
    addOnContextAvailableListener(new ObdaTorCallback(this));
  }

  @Override
  public final Object generatedComponent() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
