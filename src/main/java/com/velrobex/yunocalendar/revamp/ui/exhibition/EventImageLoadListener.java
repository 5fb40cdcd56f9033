/*
 * Resumes the details screen's postponed enter transition when Glide finishes loading the event
 * image, whether the load succeeded or failed, so the transition is not left waiting.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class EventImageLoadListener implements RequestListener<Drawable> {
    public final ExhibitionDetailsActivity activity;

    public EventImageLoadListener(ExhibitionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.activity.supportStartPostponedEnterTransition();
        // Returning false lets Glide go on to update the target in its usual way.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.supportStartPostponedEnterTransition();
        return false;
    }
}
