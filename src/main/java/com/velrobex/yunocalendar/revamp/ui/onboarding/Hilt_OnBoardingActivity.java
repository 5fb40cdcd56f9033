package com.velrobex.yunocalendar.revamp.ui.onboarding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapAdsBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseIapAdsViewModel2;
import onboardinginject.OnBoardingInjector;

/**
 * Base for the onboarding activity on the in-app purchase ads base activity; it keeps one lazily
 * built component per activity.
 */
public abstract class Hilt_OnBoardingActivity<T extends ViewDataBinding, V extends BaseIapAdsViewModel2<?>> extends YunoCalendarIapAdsBaseActivity<T, V> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_OnBoardingActivity() {
    super();
    // OnBoardingInjector is added in the constructor, so injection runs only once the activity has
    // a context.
    addOnContextAvailableListener(new OnBoardingInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read skips locking once the manager exists; the locked recheck stops two
    // threads from each creating one.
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
    // ViewModelFactories is given the superclass default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
