/*
 * Pushes observable data into Android views for data binding: lists are copied into a RecyclerView
 * adapter's own backing list or into a calendar's event set, images are requested through
 * CalendarGlide with a placeholder fallback, and a date range is formatted into a TextView. The
 * image loaders first ask isActivityDestroyed and stop when it returns true. The short wrapper
 * methods at the end only forward to these helpers; setDateText adds a null check and loadImageUrl
 * passes 0 as the resource.
 */
package app.binding;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringItemsAdapter;
import app.discovery.DiscoveryAdapter;
import app.util.LocaleUtils;
import glide.CalendarGlide;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;
import app.util2.Logger2;
import kotlin.Triple;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers that bind data to views.
 */
public final class BindingAdapters {

    /**
     * Returns true when the context is missing or its activity is destroyed or finishing.
     */
    public static boolean isActivityDestroyed(Context context) {
        // A null context counts as destroyed, so callers such as loadImage skip their work.
        if (context == null) {
            return true;
        }
        // Any context that is not an activity, such as an application context, falls through to
        // false.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return true;
            }
        } else if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }


    public static void setDiscoveryItems(RecyclerView rv, ObservableArrayList<DiscoverySimplified> data) {
        // The cast expects a DiscoveryAdapter to be attached; with no adapter the call does
        // nothing.
        DiscoveryAdapter adapter = (DiscoveryAdapter) rv.getAdapter();

        if (adapter != null) {
            // Clears and refills the adapter's existing list instead of replacing it, then
            // notifyDataSetChanged makes the RecyclerView rebind every row.
            adapter.getDiscoveries().clear();
            adapter.getDiscoveries().addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    public static void setCalendarEvents(CompactCalendarView calendarView, ObservableArrayList<Event> events) {
        // Drop all current events before adding the new ones
        calendarView.removeAllEvents();
        calendarView.addEvents(events);
    }

    /**
     --- Add items to recycler using extended custom adapter
     */
    public static void setStringItems(RecyclerView rc, ObservableArrayList<String> data) {
        // instanceof is false for a null adapter, so both a missing adapter and one of another
        // type go to the logging branch.
        if (rc.getAdapter() instanceof StringItemsAdapter) {
            StringItemsAdapter adapter = (StringItemsAdapter) rc.getAdapter();
            if (adapter != null) {
                adapter.items.clear();
                adapter.items.addAll(data);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (rc.getAdapter() != null) {
                // Logs the class name of an adapter of some other type; no items are copied in
                // that case.
                Logger2.log("BindingAdapter error in addStringItems - missing Adapter for " + rc.getAdapter().getClass().getSimpleName());
            } else {
                Logger2.log("BindingAdapter error in addStringItems - missing Adapter!");
            }

            if (rc.getAdapter() != null) {
                Logger2.log("Adapter: " + rc.getAdapter().toString());
            }
        }
    }

    /**
     --- Load image to Content View using Glide Binding
     */
    public static void loadImage(ImageView view, String url, int imageRes) {
        // Stops before any Glide request is made for a view whose context is gone or finishing.
        if (BindingAdapters.isActivityDestroyed(view.getContext())) {
            return;
        }

        // Source order: a non-empty url, else a non-zero resource id, else the placeholder itself.
        // TextUtils.isEmpty treats null as empty, so a null url with imageRes 0 loads the
        // placeholder.
        if (!TextUtils.isEmpty(url)) {
            CalendarGlide.getRequestManager(view).loadFromString(url).placeholder(R.drawable.image_placeholder).into(view);
        } else if (imageRes != 0) {
            CalendarGlide.getRequestManager(view).loadResourceId(imageRes).placeholder(R.drawable.image_placeholder).into(view);
        } else {
            CalendarGlide.getRequestManager(view).loadResourceId(R.drawable.image_placeholder).placeholder(R.drawable.image_placeholder).into(view);
        }
    }


    /**
     --- Load roundimage to Content View using Glide Binding
     */
    public static void loadRoundedImage(RoundedImageView view, String url) {
        if (BindingAdapters.isActivityDestroyed(view.getContext())) {
            return;
        }

        // Same url-or-placeholder choice as loadImage, but with no fallback resource id.
        if (!TextUtils.isEmpty(url)) {
            CalendarGlide.getRequestManager(view).loadFromString(url).placeholder(R.drawable.image_placeholder).into(view);
        } else {
            CalendarGlide.getRequestManager(view).loadResourceId(R.drawable.image_placeholder).placeholder(R.drawable.image_placeholder).into(view);
        }
    }

    /**
     * dateRange must not be null, because getThird is called on it directly; setDateText adds that
     * check.
     */
    public static void setDateRangeText(TextView textView, Triple<Calendar, Calendar, String> dateRange) {
        String startDateString = "";
        String endDateString = "";

        // The third element is a locale string turned into a Locale, so month and day names follow
        // it; the pattern comes from a string resource.
        Locale myLocale = LocaleUtils.INSTANCE.toLocale(dateRange.getThird());
        SimpleDateFormat sd = new SimpleDateFormat(textView.getContext().getString(R.string.date_format_pattern), myLocale);

        // A null start or end leaves its string empty.
        if (dateRange.getFirst() != null) {
            startDateString = sd.format(dateRange.getFirst().getTime());
        }

        if (dateRange.getSecond() != null) {
            endDateString = sd.format(dateRange.getSecond().getTime());
        }

        String fullDate = "";
        // Result by case: both dates give "start - end", only a start gives "start", and no start
        // gives empty text even when an end date exists.
        if (!TextUtils.isEmpty(startDateString)) {
            StringBuilder sb = new StringBuilder();
            // fullDate is still empty here, so the builder yields just startDateString.
            sb.append(fullDate)
                    .append(startDateString);
            fullDate = sb.toString();

            // The end date is shown only after a start date
            if (!TextUtils.isEmpty(endDateString)) {
                fullDate = fullDate + " - " + endDateString;
            }
        }

        textView.setText(fullDate);
    }

    /** The bindings' name for setCalendarEvents: the event markers of the month calendar. */
    public static void setCalendarMarkers(CompactCalendarView calendarView, ObservableArrayList<Event> events) {
        setCalendarEvents(calendarView, events);
    }

    /** The bindings' name for setDiscoveryItems. */
    public static void setItems(RecyclerView rv, ObservableArrayList<DiscoverySimplified> data) {
        setDiscoveryItems(rv, data);
    }

    /** The bindings' name for isActivityDestroyed. */
    public static boolean isContextDestroyed(Context context) {
        return isActivityDestroyed(context);
    }

    /** loadImage with no fallback resource: an empty url shows the placeholder. */
    public static void loadImageUrl(ImageView view, String url) {
        loadImage(view, url, 0);
    }

    /** The bindings' name for setDateRangeText; a null range clears the text. */
    public static void setDateText(TextView textView, Triple<Calendar, Calendar, String> dateRange) {
        if (dateRange == null) {
            textView.setText("");
            return;
        }
        setDateRangeText(textView, dateRange);
    }
}
