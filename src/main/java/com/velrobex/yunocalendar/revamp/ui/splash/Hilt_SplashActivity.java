/*
 * Hilt injection base for the splash activity, layered on YunoCalendarBaseActivity. The
 * constructor registers a SplashInjector as an on-context-available listener, so it runs while the
 * activity is created. generatedComponent creates the ActivityComponentManager once, under a lock,
 * and reuses it afterwards. The default view-model factory is replaced by Hilt's factory, which
 * wraps the inherited one.
 */
package com.velrobex.yunocalendar.revamp.ui.splash;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;
import app.splash.SplashInjector;

public abstract class Hilt_SplashActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SplashActivity() {
    addOnContextAvailableListener(new SplashInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    if (
      componentManager == null
    ) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Creation happens only inside the lock, after a second null check, so each activity
          // instance ends up with one manager.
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
