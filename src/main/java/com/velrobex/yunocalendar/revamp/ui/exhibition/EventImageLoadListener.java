package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import imagedata.ImageDataSource;
import imagelisteners.LoadListener;
import imagetargets.ImageTarget;

/**
 * Resumes the postponed enter transition whatever the load outcome. This way a failed image never
 * leaves the details screen waiting.
 */
public final class EventImageLoadListener implements LoadListener<Drawable> {
    public final ExhibitionDetailsActivity activity;

    public EventImageLoadListener(ExhibitionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(GlideException e, Object model, ImageTarget target) {
        this.activity.supportStartPostponedEnterTransition();
    }

    @Override
    public final void onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource) {
        this.activity.supportStartPostponedEnterTransition();
    }
}
