/*
 * Callback through which the generated component injects a SplashActivity.
 */
package app.splash;

import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity;

public interface SplashInjectListener
{
    void injectSplashActivity(SplashActivity activity);
}
