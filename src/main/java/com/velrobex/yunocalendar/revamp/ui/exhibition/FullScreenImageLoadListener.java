/*
 * Resumes the full-screen activity's postponed enter transition when the Glide load ends in either
 * success or failure, so the transition is never left waiting. Both callbacks return false, which
 * lets Glide handle the target in its usual way.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class FullScreenImageLoadListener implements RequestListener<Drawable> {
    public final FullScreenExhibitionImageActivity activity;

    public FullScreenImageLoadListener(FullScreenExhibitionImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.activity.supportStartPostponedEnterTransition();
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.supportStartPostponedEnterTransition();
        return false;
    }
}
