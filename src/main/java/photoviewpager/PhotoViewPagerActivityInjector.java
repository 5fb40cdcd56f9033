package photoviewpager;

import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity;

/**
 * Implemented by the activity component. PhotoViewPagerInjector calls it once per activity.
 */
public interface PhotoViewPagerActivityInjector {
    void injectPhotoViewPagerActivity(PhotoViewPagerActivity activity);
}
