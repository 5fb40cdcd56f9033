/*
 * Base for the email login activity. It creates its Hilt activity component once and on demand,
 * and adds LoginEmailInjector as a context-available listener. View model creation goes through
 * Hilt's activity factory.
 */
package com.velrobex.yunocalendar.revamp.ui.loginemail;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarAuthAdsBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import app.login.LoginEmailInjector;
import app.base.ui.BaseAdsViewModel;

public abstract class Hilt_LoginEmailActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarAuthAdsBaseActivity<T, V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so that the first null test outside the lock cannot observe a partly built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * False at construction and never written in this class.
   */
  public boolean injected = false;

  public Hilt_LoginEmailActivity() {
    super();
    addOnContextAvailableListener(new LoginEmailInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock for speed and again inside it. Two threads arriving together
    // then end up sharing one manager.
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
    // Hilt's factory handles injected view models and falls back to the superclass factory for
    // others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
