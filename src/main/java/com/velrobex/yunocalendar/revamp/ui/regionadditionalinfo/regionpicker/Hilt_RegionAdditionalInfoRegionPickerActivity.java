/*
 * Gives the region picker activity Hilt injection, on top of YunoCalendarBaseActivity. A
 * RegionPickerInjector is attached in the constructor and fires once the activity has a context.
 * The component comes from one ActivityComponentManager that is created lazily and then cached.
 * View models are created through Hilt's factory, which is wrapped around the inherited one.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;
import regionpickerinjection.RegionPickerInjector;

public abstract class Hilt_RegionAdditionalInfoRegionPickerActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_RegionAdditionalInfoRegionPickerActivity() {
    addOnContextAvailableListener(new RegionPickerInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // This is the fast path: once the manager is set, later calls skip the lock entirely.
    if (
      componentManager == null
    ) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The manager is created only once per activity instance, and later calls reuse it
          // through the double-checked lock.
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
