package app.ui.listeners;

import android.graphics.drawable.Drawable;

import a9.a_2;

import com.bumptech.glide.load.engine.GlideException;
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation;

import ry.b_2;

import t9.d_2;

import u9.g_2;

/**
 * Posts a {@link ShowZoomImageAnimation} event once the image is ready.
 */
public final class ZoomImageLoadListener3 implements d_2<Drawable> {

    /**
     * Load failures post nothing, so this is the only callback in this class that sends the zoom
     * animation event.
     */
    @Override
    public final void b(Object model, Object data, g_2 target, a_2 dataSource) {
        Drawable resource = (Drawable) model;
        b_2.b().f(new ShowZoomImageAnimation());
    }

    /**
     * Failures are ignored: a GlideException here never triggers the zoom animation.
     */
    @Override
    public final void a(GlideException e, Object model, g_2 target) {
    }
}
