/*
 * Hilt injection base for the referral activity, layered on YunoCalendarAuthAdsBaseActivity. The
 * constructor queues a ReferralInjector as an on-context-available listener, so it runs inside the
 * base onCreate before the subclass sets up its own state. Every call to generatedComponent goes
 * through one ActivityComponentManager, which is built the first time it is needed.
 */
package com.velrobex.yunocalendar.revamp.ui.referral;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarAuthAdsBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;
import referralinjection.ReferralInjector;

public abstract class Hilt_ReferralActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarAuthAdsBaseActivity<T, V> implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ReferralActivity() {
    addOnContextAvailableListener(new ReferralInjector(this));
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

  /**
   * Wraps the superclass's default factory in Hilt's activity factory, which builds Hilt view
   * models itself and hands any other view-model class to the wrapped factory.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
