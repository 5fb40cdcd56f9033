/*
 * Context-available listener that injects the splash activity the first time a context becomes
 * available. The activity's injected flag guards it, so repeated callbacks do nothing.
 */
package app.splash;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.splash.Hilt_SplashActivity;
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity;

public final class SplashInjector implements OnContextAvailableListener
{
    public final Hilt_SplashActivity activity;

    public SplashInjector(Hilt_SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context)
    {
        Hilt_SplashActivity activity = this.activity;
        if (!activity.injected)
        {
            // The flag is set before injecting, so any later context callback skips injection.
            activity.injected = true;
            SplashInjectListener injectListener = (SplashInjectListener) activity.generatedComponent();
            // The cast assumes the Hilt_SplashActivity is in fact a SplashActivity; otherwise it
            // throws ClassCastException.
            SplashActivity splashActivity = (SplashActivity) activity;
            injectListener.injectSplashActivity(splashActivity);
        }
    }
}
