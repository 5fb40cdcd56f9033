/*
 * Injection entry point that fills a LoginActivity's dependencies; LoginInjectionListener calls
 * it.
 */
package account.sync;

import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;

public interface LoginInjector {
    void inject4(LoginActivity activity);
}
