/*
 * Gives the photo view pager activity Hilt injection, on top of YunoCalendarBaseActivity. A
 * PhotoViewPagerInjector is registered in the constructor, so it runs once the context becomes
 * available during creation. generatedComponent returns the component from a single
 * ActivityComponentManager that is created lazily. getDefaultViewModelProviderFactory lets Hilt
 * build view models and falls back to the inherited factory.
 */
package com.velrobex.yunocalendar.revamp.ui.photoviewpager;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ui.BaseAdsViewModel;
import photoviewpagerinjection.PhotoViewPagerInjector;

public abstract class Hilt_PhotoViewPagerActivity<T extends ViewDataBinding, V extends BaseAdsViewModel<?>> extends YunoCalendarBaseActivity<T, V> implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PhotoViewPagerActivity() {
    addOnContextAvailableListener(new PhotoViewPagerInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    if (
      componentManager == null
    ) {
      // The second null check, taken under the lock, stops two threads that both saw null from
      // each creating a manager.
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
