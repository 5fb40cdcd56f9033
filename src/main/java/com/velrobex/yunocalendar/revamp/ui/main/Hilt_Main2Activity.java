/*
 * Base for the main Compose activity. It lazily creates its Hilt activity component and registers
 * Main2ActivityInjectListener to inject once the context exists. It also wraps the default view
 * model factory with Hilt's.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsView;
import app.base.ui.BaseIapAdsViewModel;

public abstract class Hilt_Main2Activity<V extends BaseIapAdsViewModel<? extends BaseAdsView>> extends YunoCalendarIapBaseComposeActivity<V> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Main2ActivityInjectListener sets this to true before injecting, so a repeated context callback
   * does not inject twice.
   */
  public boolean injected = false;

  public Hilt_Main2Activity() {
    super();
    addOnContextAvailableListener(new Main2ActivityInjectListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation under componentManagerLock yields a single manager even if several
    // threads call this at once.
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
    // Hilt-provided view models come from Hilt's factory. All others fall back to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
