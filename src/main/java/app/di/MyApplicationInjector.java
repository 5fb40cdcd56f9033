/*
 * Called once from HiltBaseApplication.onCreate, on the generated component, to inject the
 * application.
 */
package app.di;

import com.velrobex.yunocalendar.MyApplication;

public interface MyApplicationInjector {
  void injectApplication(MyApplication app);
}
