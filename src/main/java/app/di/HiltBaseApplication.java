package app.di;

import android.app.Application;

import com.velrobex.yunocalendar.MyApplication;

/**
 * A subclass must be MyApplication, or the cast in onCreate throws ClassCastException.
 */
public abstract class HiltBaseApplication extends Application
    implements ur.b_2 {
  /**
   * Set before injecting, so a repeated onCreate on the same instance skips injection.
   */
  public boolean injected = false;
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        });

  @Override
  public final Object A1() {
    return componentManager.A1();
  }

  @Override
  public void onCreate() {
    // Injects the application only once, before the rest of onCreate runs.
    if (!injected) {
      injected = true;
      ((MyApplicationInjector) A1()).injectApplication((MyApplication) this);
    }
    super.onCreate();
  }
}
