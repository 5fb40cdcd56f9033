package com.velrobex.yunocalendar.revamp.ui.photoviewpager;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import componentmanager.ComponentManagerProvider;
import dagger.hilt.android.internal.managers.a_2;
import app.base.ui.BaseAdsViewModel;
import photoviewpagerinjection.PhotoViewPagerInjector;
import viewmodelfactory.ViewModelFactories;

public abstract class Hilt_PhotoViewPagerActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements ComponentManagerProvider {

  public volatile a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PhotoViewPagerActivity() {
    // Registered here so injection is wired before onCreate reports the context available.
    addOnContextAvailableListener(new PhotoViewPagerInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once the manager is set; the recheck under the lock stops
    // two threads from both creating one.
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
    // This is final, so subclasses always get this factory, built over the inherited default.
    return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
