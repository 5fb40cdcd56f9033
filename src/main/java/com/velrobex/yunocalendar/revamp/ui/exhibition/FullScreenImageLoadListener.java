package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import imagedata.ImageDataSource;
import imagelisteners.LoadListener;
import imagetargets.ImageTarget;

/**
 * Either outcome resumes the transition postponed in FullScreenExhibitionImageActivity.onCreate,
 * so the screen opens even when the image fails.
 */
public final class FullScreenImageLoadListener implements LoadListener<Drawable> {
    public final FullScreenExhibitionImageActivity activity;

    public FullScreenImageLoadListener(FullScreenExhibitionImageActivity activity) {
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
