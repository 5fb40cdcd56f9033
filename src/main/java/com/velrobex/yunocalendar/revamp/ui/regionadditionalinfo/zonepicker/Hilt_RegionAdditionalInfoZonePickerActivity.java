/*
 * Gives the zone picker activity Hilt injection, on top of YunoCalendarBaseActivity. The
 * constructor registers a ZonePickerInjector, which runs when the context becomes available during
 * creation. generatedComponent lazily creates a single ActivityComponentManager, guarded by a
 * lock, and returns its component. The default view-model factory is routed through Hilt so that
 * injected view models can be built.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;
import zonepicker.ZonePickerInjector;

public abstract class Hilt_RegionAdditionalInfoZonePickerActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements GeneratedComponentManager<Object> {

  /**
   * Marked volatile so a manager assigned inside the lock is visible to threads that read it in
   * the unlocked check.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_RegionAdditionalInfoZonePickerActivity() {
    addOnContextAvailableListener(new ZonePickerInjector(this));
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
