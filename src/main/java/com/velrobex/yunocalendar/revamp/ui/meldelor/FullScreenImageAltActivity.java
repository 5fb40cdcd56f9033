/*
 * Displays a single image full screen in a zoomable PhotoView. onCreate may force portrait
 * orientation, then reads the image URL from the launching intent and loads it with Glide behind a
 * placeholder. It also wires the close control and hides the share control. The toolbar home item
 * and the back key both end in the standard back handling.
 */
package com.velrobex.yunocalendar.revamp.ui.meldelor;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.velrobex.francecalendar.R;

import meldelor.CloseClickListener;
import meldelor.ImageLoadListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class FullScreenImageAltActivity extends AppCompatActivity {

    public PhotoView photoView;
    public String imageUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK check comes first because isInMultiWindowMode is only available from API N, and
        // the short-circuit keeps older devices from calling it. In multi-window mode, orientation
        // is left alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode()) {
            // Portrait is forced only when the portrait_only flag is set and the current request
            // is none of the four portrait variants. For example, an existing SENSOR_PORTRAIT
            // request is kept, while an unspecified one becomes PORTRAIT.
            if (getResources().getBoolean(R.bool.portrait_only) && getRequestedOrientation() !=
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && getRequestedOrientation() !=
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT && getRequestedOrientation() !=
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && getRequestedOrientation() !=
                    ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
                //Disable landscape for portrait only
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        setContentView(R.layout.activity_full_screen_image_alt);

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // If the intent has no extras, or no "imageUrl" key, imageUrl stays null and that null
            // is what Glide is asked to load.
            imageUrl = extra.getString("imageUrl");
        }

        photoView = (PhotoView) findViewById(R.id.photo_view);

        int ignored = d3.a_2.c;
        d3.a_2.c_2.b(this);

        RequestBuilder<Drawable> request = Glide.with(this).load(imageUrl);
        // The listener must be attached before into() starts the request, or it would not receive
        // the load outcome.
        request.listener(new ImageLoadListener(this));
        // into() starts the load; the placeholder drawable shows in photoView until the image
        // arrives.
        request.placeholder(R.drawable.image_placeholder).into(photoView);

        findViewById(R.id.icon_text_view_close).setOnClickListener(new CloseClickListener(this));
        // Only closing is offered here; the share control is removed from the layout flow entirely
        // rather than just made invisible.
        findViewById(R.id.icon_text_view_share).setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks the home item as handled, so the superclass menu handling is
            // skipped for it.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
