package app.di;

import android.app.Application;

import com.velrobex.yunocalendar.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A subclass must be MyApplication, or the cast in onCreate throws ClassCastException.
 */
public abstract class HiltBaseApplication extends Application
    implements GeneratedComponentManager<Object> {
  /**
   * Set before injecting, so a repeated onCreate on the same instance skips injection.
   */
  public boolean injected = false;
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
          @Override
          public Object get() {
            // The singleton graph, built once on first use with this application as its context.
            return new AppComponent2(new ApplicationContextModule(HiltBaseApplication.this));
          }
        });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injects the application only once, before the rest of onCreate runs.
    if (!injected) {
      injected = true;
      ((MyApplicationInjector) generatedComponent()).injectApplication((MyApplication) this);
    }
    super.onCreate();
  }
}
