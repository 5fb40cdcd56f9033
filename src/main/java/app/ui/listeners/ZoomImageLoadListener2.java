/*
 * Glide request listener with the same behaviour as ZoomImageLoadListener. A successful load posts
 * a ShowZoomImageAnimation event to the default EventBus, and neither callback consumes the
 * result.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

/**
 * Posts a {@link ShowZoomImageAnimation} event once the image is ready.
 */
public final class ZoomImageLoadListener2 implements RequestListener<Drawable> {

    @Override
    public final boolean onResourceReady(Drawable model, Object data, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) model;
        EventBus.getDefault().post(new ShowZoomImageAnimation());
        // false means Glide still sets the loaded drawable on the target after the event is
        // posted.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load posts nothing, and returning false keeps Glide's own failure handling.
        return false;
    }
}
