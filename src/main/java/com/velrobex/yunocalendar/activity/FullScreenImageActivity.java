/*
 * Shows one image full screen with a banner ad, loading it through Glide into a PhotoView from
 * whichever intent extra is present: a drawable resource id first, then a URL, otherwise a local
 * file decoded as a GIF. Each source gets its own load listener and the same placeholder. The
 * close and share icons hand the activity to their click listeners. While started, the activity is
 * subscribed on the default EventBus, and a ShowZoomImageAnimation event plays the zoom animation
 * on the pinch-zoom image view.
 */
package com.velrobex.yunocalendar.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.di.GlideRequestBuilder;
import app.di.GlideRequestManager;
import app.ui.listeners.FullScreenBackClickListener;
import app.ui.listeners.FullScreenShareClickListener;
import app.ui.listeners.ZoomImageLoadListener;
import app.ui.listeners.ZoomImageLoadListener2;
import app.ui.listeners.ZoomImageLoadListener3;

import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.velrobex.auth.YunoUser;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation;
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsNonMvvmActivity;

import glide.CalendarGlide;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.decor.ZoomAnimationUtils;

public class FullScreenImageActivity extends BaseAuthAdsNonMvvmActivity {

    public static final int DEFAULT_INT = 0;

    public String imageFilePath;
    public String imageUrl;

    public ImageView pinchZoomImageView;
    public PhotoView photoView;
    /**
     * Read with -1 as the "absent" value, so a missing key falls through to the URL and then the
     * file path.
     */
    public int imageResId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);

        FrameLayout adContainerView = findViewById(R.id.frame_layout_adview);
        String actuatorCalendarBannerAdId = this.getString(R.string.interactive_calendar_full_screen_banner_ad_unit_id);
        
        showAds(adContainerView, actuatorCalendarBannerAdId);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageFilePath = bundle.getString("imageFilePath");
            imageUrl = bundle.getString("imageUrl");
            imageResId = bundle.getInt("imageResId", -1);
        }

        photoView = findViewById(R.id.photo_view);
        pinchZoomImageView = findViewById(R.id.image_view_pinch_zoom);

        GlideRequestBuilder<Drawable> requestBuilder;
        // Branch order sets priority: a resource id wins even when a URL or path was also passed.
        // The URL is used only when non-empty, since TextUtils.isEmpty covers both null and "".
        if (imageResId != -1) {
            requestBuilder = CalendarGlide.getRequestManagerFor(this).loadResourceId(imageResId)
                    .placeholder(R.drawable.image_placeholder);
            requestBuilder.listener(new ZoomImageLoadListener());
            requestBuilder.into(photoView);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            requestBuilder = CalendarGlide.getRequestManagerFor(this).loadFromString(imageUrl)
                    .placeholder(R.drawable.image_placeholder);
            requestBuilder.listener(new ZoomImageLoadListener2());
            requestBuilder.into(photoView);
        } else {
            // Local file fallback: the request is switched to GIF decoding with asGif before the
            // file model, placeholder and listener are applied.
            GlideRequestManager glideRequestManager = CalendarGlide.getRequestManagerFor(this);
            File file = new File(imageFilePath);
            RequestBuilder glideGifRequestBuilder = glideRequestManager.asGif();
            glideGifRequestBuilder.load(file);
            requestBuilder = ((GlideRequestBuilder) glideGifRequestBuilder).placeholder(R.drawable.image_placeholder);
            requestBuilder.listener(new ZoomImageLoadListener3());
            requestBuilder.into(photoView);
        }

        findViewById(R.id.icon_text_view_close).setOnClickListener(
                new FullScreenBackClickListener(this)
        );
        findViewById(R.id.icon_text_view_share).setOnClickListener(
                new FullScreenShareClickListener(this)
        );

    }

    @Subscribe
    public void onEvent(ShowZoomImageAnimation showZoomImageAnimation) {
        ZoomAnimationUtils.playZoomAnimation(pinchZoomImageView);
    }

    /**
     * The base class requires these ad and user hooks but they do nothing here; the banner is
     * started directly by showAds in onCreate.
     */
    @Override
    public final void prepareAds() {
    }

    @Override
    public final void onUserChanged(YunoUser yunoUser) {

    }

    @Override
    public final void onAdsDismissed() {

    }

    @Override
    public final void onStart() {
        super. onStart();
        // Checked first because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        // Unregistered before super.onStop so no event reaches the activity once it stops; the
        // check skips a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }
}
