/*
 * Shows one image full screen in a zoomable PhotoView. The activity is started through launch,
 * which passes the URL as the imageUrl extra and, when a source view is given, runs a
 * shared-element transition under that view's transition name. onCreate may force a requested
 * orientation and then postpones the enter transition until FullScreenImageLoadListener reports
 * that the Glide load finished or failed. It also wires the close icon and hides the share icon.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.velrobex.francecalendar.R;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import glide.CalendarGlide;
import app.di.GlideRequestBuilder;
import androidx.core.view.ViewCompat;

public class FullScreenExhibitionImageActivity extends AppCompatActivity {
    public String imageUrl;
    public PhotoView photoView;

    public static void launch(Activity activity, ImageView sharedView, String imageUrl) {
        Intent intent = new Intent(activity, FullScreenExhibitionImageActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        // Without a source view there is nothing to animate from, so a plain start is used.
        if (sharedView == null) {
            activity.startActivity(intent);
            return;
        }
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, ViewCompat.getTransitionName(sharedView)).toBundle();
        ContextCompat.startActivity(activity, intent, bundle);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is adjusted only outside multi-window mode (below API 24 that check is
        // skipped) and only when the portrait_only resource is true. A requested orientation
        // already in the accepted set is left as it is.
        if ((Build.VERSION.SDK_INT < 24 || !isInMultiWindowMode()) && getResources().getBoolean(R.bool.portrait_only)) {
            if (!(getRequestedOrientation() == 1 || getRequestedOrientation() == 9 || getRequestedOrientation() == 12 || getRequestedOrientation() == 7)) {
                setRequestedOrientation(1);
            }
        }
        setContentView(R.layout.activity_full_screen_image);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, imageUrl stays null and is still passed to the loader.
            this.imageUrl = extras.getString("imageUrl");
        }
        this.photoView = (PhotoView) findViewById(R.id.photo_view);
        ActivityCompat.postponeEnterTransition(this);
        GlideRequestBuilder<Drawable> requestBuilder = CalendarGlide.getRequestManagerFor(this).loadFromString(this.imageUrl);
        requestBuilder.intoTarget(new FullScreenImageLoadListener(this));
        requestBuilder.placeholder(R.drawable.image_placeholder).into(this.photoView);
        findViewById(R.id.icon_text_view_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.icon_text_view_share).setVisibility(View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes to the superclass. The matching item runs the superclass back
        // handling and is reported as handled.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        super.onBackPressed();
        return true;
    }
}
