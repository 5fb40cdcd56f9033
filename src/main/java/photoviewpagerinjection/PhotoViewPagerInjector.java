package photoviewpagerinjection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity;
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.Hilt_PhotoViewPagerActivity;
import photoviewpager.PhotoViewPagerActivityInjector;

/**
 * Injects the activity through its generated component once a context is available.
 */
public final class PhotoViewPagerInjector implements OnContextAvailableListener {
    public final Hilt_PhotoViewPagerActivity activity;

    public PhotoViewPagerInjector(Hilt_PhotoViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated call never injects the activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((PhotoViewPagerActivityInjector) activity.generatedComponent()).injectPhotoViewPagerActivity((PhotoViewPagerActivity) activity);
        }
    }
}
