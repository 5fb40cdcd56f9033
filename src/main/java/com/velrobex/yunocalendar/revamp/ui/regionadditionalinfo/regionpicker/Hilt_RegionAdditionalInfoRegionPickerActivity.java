package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import componentmanager.ComponentManagerProvider;
import dagger.hilt.android.internal.managers.a_2;
import app.base.ui.BaseAdsViewModel;
import regionpickerinjection.RegionPickerInjector;
import viewmodelfactory.ViewModelFactories;

public abstract class Hilt_RegionAdditionalInfoRegionPickerActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements ComponentManagerProvider {

  public volatile a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_RegionAdditionalInfoRegionPickerActivity() {
    // Registered at construction so the injector runs once onCreate reports the context available,
    // before subclass code uses injected members.
    addOnContextAvailableListener(new RegionPickerInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazy creation with double-checked locking: the volatile read avoids the lock after setup,
    // and the second check under it prevents duplicate managers.
    if (
      componentManager == null
    ) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new a_2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // This is final, so subclasses cannot bypass this factory built over the inherited default.
    return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
