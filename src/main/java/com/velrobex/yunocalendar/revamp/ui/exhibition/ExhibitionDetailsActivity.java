/*
 * Shows the details of one exhibition, parsed from the JSON string in the exhibition intent extra.
 * If that extra is missing or fails to parse, the activity shows an error toast and finishes.
 * onCreate copies the event's values into public fields, binds the views, loads the event image
 * and a delayed static map, and attaches this package's listener classes. Those listeners read the
 * fields back (coordinates, location, URL, image view), so the fields must be set before any
 * listener fires. Both the button and the fab open a confirm dialog, and its yes choice passes the
 * event to the device calendar through onAddToCalendarConfirmed.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.j90;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;
import com.velrobex.auth.YunoUser;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.model.Exhibition;

import androidx.core.app.ActivityCompat;
import imageloader.ImageLoader;
import glide.CalendarGlide;
import app.di.GlideRequestBuilder;
import app.calendar.datamanager.DataManager;
import toast.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ExhibitionDetailsActivity extends Hilt_ExhibitionDetailsActivity {
    /**
     * Shared by the add button and the fab. The message inserts eventName into the format string,
     * and only the yes button acts.
     */
    public View.OnClickListener addToCalendarListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new AlertDialog.Builder(ExhibitionDetailsActivity.this).setTitle(R.string.add_to_calendar_title).setMessage(String.format(ExhibitionDetailsActivity.this.getString(R.string.add_to_calendar_message), new Object[]{ExhibitionDetailsActivity.this.eventName})).setNegativeButton(R.string.no, new NoDialogClickListener()).setPositiveButton(R.string.yes, (dialog, which) -> onAddToCalendarConfirmed(ExhibitionDetailsActivity.this, dialog, which)).create().show();
        }
    };
    public String categoryName;
    public TextView categoryView;
    public TextView countdownView;
    public String startDate;
    public ImageView eventImageView;
    public String eventLocation;
    public String imageUrl;
    public TextView eventNameView;
    public Calendar endCalendar;
    /**
     * Not assigned in this class. It is first read in onCreate after super.onCreate, and its
     * getCurrentUserId result selects both the category name and the date pattern.
     */
    public DataManager languageManager;
    public float latitude;
    public TextView locationView;
    public float longitude;
    public String eventName;
    public FloatingActionButton fab;
    public TextView directionsView;
    public int numberOfDays;
    public String eventUrl;
    public ImageView mapImageView;
    public TextView websiteView;
    public TextView dateView;
    public Exhibition event;
    public Calendar startCalendar;

    @Override
    public final void prepareAds() {
    }

    @Override
    public final void onUserChanged(YunoUser user) {
    }

    @Override
    public final void onBackPressed() {
        // Hides the fab before handing control to the superclass back handling.
        this.fab.hide();
        super.onBackPressed();
    }

    /**
     * Sends an all-day insert intent to the calendar provider, spanning startCalendar to
     * endCalendar in millis, with the event's title and location. If no app can handle it,
     * ActivityNotFoundException is caught, a toast is shown and the error is logged. The dialog
     * arguments are not used.
     */
    static void onAddToCalendarConfirmed(ExhibitionDetailsActivity exhibitionDetailsActivity, DialogInterface dialog, int which) {
        try {
            exhibitionDetailsActivity.startActivity(new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI).putExtra("allDay", true).putExtra("beginTime", exhibitionDetailsActivity.startCalendar.getTimeInMillis()).putExtra("endTime", exhibitionDetailsActivity.endCalendar.getTimeInMillis()).putExtra("title", exhibitionDetailsActivity.eventName).putExtra("eventLocation", exhibitionDetailsActivity.eventLocation));
            exhibitionDetailsActivity.logEvent("Exhibition Details Screen", "Started Intent to Save Event");
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(R.string.calendar_app_missing, exhibitionDetailsActivity);
            exhibitionDetailsActivity.logEvent("Error", "Failed to save exhibition event because Calendar app is missing.");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleDateFormat datePattern;
        String dayRangeFormat;
        setContentView(R.layout.activity_exhibition_details);
        showAds((FrameLayout) findViewById(R.id.frame_layout_adview), getString(R.string.exhibition_details_banner_ad_unit_id));
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle, a missing key or a parse exception all leave event null, and
        // the check below turns that into a toast and finish.
        if (extras != null) {
            String exhibitionJsonString = extras.getString("exhibition");
            try {
                this.event = Exhibition.fromJson(exhibitionJsonString);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (this.event == null) {
            Toast.makeText(this, R.string.error_occurred, 0).show();
            finish();
            return;
        }
        j90.p(this, "Exhibition Details", null);
        j90.o(this, "Exhibition Details", this.event.getEventName());
        this.imageUrl = this.event.getImageUrl();
        this.categoryName = this.event.getCategoryName(this.languageManager.getCurrentUserId());
        this.eventName = this.event.getEventName();
        this.startDate = String.valueOf(this.event.getStartDate());
        this.numberOfDays = this.event.getNumberOfDays();
        this.eventUrl = this.event.getEventUrl();
        this.eventLocation = this.event.getEventLocation();
        this.latitude = this.event.getLatitude();
        this.longitude = this.event.getLongitude();
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        ((AppBarLayout) findViewById(R.id.appbar)).addOnOffsetChangedListener(new AppBarOffsetListener(this, collapsingToolbarLayout));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.eventImageView = (ImageView) findViewById(R.id.image_view_event);
        this.mapImageView = (ImageView) findViewById(R.id.image_view_map);
        this.categoryView = (TextView) findViewById(R.id.text_view_event_category);
        this.eventNameView = (TextView) findViewById(R.id.text_view_event_name);
        this.dateView = (TextView) findViewById(R.id.text_view_event_date);
        this.countdownView = (TextView) findViewById(R.id.text_view_countdown);
        this.websiteView = (TextView) findViewById(R.id.text_view_visit_website);
        this.locationView = (TextView) findViewById(R.id.text_view_event_location);
        this.directionsView = (TextView) findViewById(R.id.text_view_get_directions);
        ((Button) findViewById(R.id.button_add_to_calendar)).setOnClickListener(this.addToCalendarListener);
        this.fab = (FloatingActionButton) findViewById(R.id.fab);
        this.fab.setImageDrawable(new IconDrawable(this, MaterialCommunityIcons.mdi_calendar_plus).actionBarSize().color(-1));
        this.fab.setOnClickListener(this.addToCalendarListener);
        this.websiteView.setOnClickListener(new WebsiteClickListener(this));
        // A null or empty image URL loads the bundled no_image drawable and does not postpone the
        // transition. Otherwise the enter transition is postponed and EventImageLoadListener
        // resumes it when the load ends, whether it succeeds or fails.
        if (TextUtils.isEmpty(this.event.getImageUrl())) {
            ImageLoader.with(this).load(R.drawable.no_image).into(this.eventImageView);
        } else {
            ActivityCompat.postponeEnterTransition(this);
            GlideRequestBuilder<Drawable> requestBuilder = CalendarGlide.getRequestManagerFor(this).loadFromString(this.event.getImageUrl());
            requestBuilder.intoTarget(new EventImageLoadListener(this));
            requestBuilder.placeholder(R.drawable.image_placeholder).centerCrop().into(this.eventImageView);
        }
        this.eventImageView.setOnClickListener(new EventImageClickListener(this));
        this.categoryView.setText(this.categoryName);
        this.eventNameView.setText(this.eventName);
        // If startDate does not parse as yyyyMMdd, the exception is only printed and startCalendar
        // keeps the current time.
        this.startCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            this.startCalendar.setTime(sdf.parse(this.startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.startCalendar.set(11, 0);
        this.startCalendar.set(12, 1);
        this.startCalendar.set(13, 0);
        this.startCalendar.set(14, 0);
        // The end is a clone of the adjusted start, moved by numberOfDays - 1 units of field 6. A
        // 3-day event adds 2, and a 1-day event adds 0, so it ends where it starts.
        this.endCalendar = (Calendar) this.startCalendar.clone();
        this.endCalendar.add(6, this.numberOfDays - 1);
        // A getCurrentUserId value that contains zh selects the Chinese year-month-day pattern;
        // any other value gets day, full month name and year.
        if (this.languageManager.getCurrentUserId().contains("zh")) {
            datePattern = new SimpleDateFormat("yyyy年M月d日");
        } else {
            datePattern = new SimpleDateFormat("d MMMM yyyy");
        }
        // With one day or fewer, only the start date is shown. With more days, the start and end
        // dates are joined by a spaced hyphen.
        if (this.numberOfDays <= 1) {
            dayRangeFormat = datePattern.format(this.startCalendar.getTime());
        } else {
            dayRangeFormat = datePattern.format(this.startCalendar.getTime()) + " - " + datePattern.format(this.endCalendar.getTime());
        }
        this.dateView.setText(dayRangeFormat);
        this.countdownView.setText(this.event.getCountdownText(this));
        // The map loads 200 ms later through MapLoadRunnable, which reads the map view's width and
        // height at the moment it runs.
        this.mapImageView.postDelayed(new MapLoadRunnable(this), 200);
        this.mapImageView.setOnClickListener(new MapClickListener(this));
        this.locationView.setText(this.eventLocation);
        this.directionsView.setOnClickListener(new DirectionsClickListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only this item id is handled here. It goes through this class's onBackPressed, so the
        // fab is hidden as well; every other item goes to the superclass.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
