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
import calendar2.CalendarStyles;
import calendarevent.CalendarEvent;
import calendarevents.DayEvents;
import calendarevents.EventStore;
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
        if (context == null) {
            return true;
        }
        // A context that is not an activity, such as the application context, counts as alive.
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


    /**
     * Replaces all items with data and notifies the adapter. A null adapter is skipped, and any
     * other adapter type fails the cast.
     */
    public static void setDiscoveryItems(RecyclerView rv, ObservableArrayList<DiscoverySimplified> data) {
        DiscoveryAdapter adapter = (DiscoveryAdapter) rv.getAdapter();

        if (adapter != null) {
            adapter.discoveries.clear();
            adapter.discoveries.addAll(data);
            adapter.h();
        }
    }

    /**
     * Rebuilds the event store from scratch, grouping by month key and then by day of month. For
     * example, two events on the 5th and one on the 9th give one month entry with two day groups.
     */
    public static void setCalendarEvents(CompactCalendarView calendarView, ObservableArrayList<CalendarEvent> events) {
        // Drop all current events before adding the new ones
        ((Map) calendarView.b.Q.eventsByMonth).clear();
        // Redraws with the cleared store before refilling it.
        calendarView.invalidate();
        EventStore store = calendarView.b.Q;
        int size = events.size();
        for (int i = 0; i < size; i++) {
            CalendarEvent event = events.get(i);
            ((Calendar) store.calendar).setTimeInMillis(event.timeInMillis);
            String key = EventStore.keyFor((Calendar) store.calendar);
            // A month seen for the first time gets a new list, stored back under key at the end of
            // the loop.
            List eventsOfMonth = (List) ((Map) store.eventsByMonth).get(key);
            if (eventsOfMonth == null) {
                eventsOfMonth = new ArrayList<>();
            }
            ((Calendar) store.calendar).setTimeInMillis(event.timeInMillis);
            int day = ((Calendar) store.calendar).get(Calendar.DAY_OF_MONTH);
            String dayKey = EventStore.keyFor((Calendar) store.calendar);
            // dayKey comes from the same time as key, so candidates is this month's stored list,
            // or null for a new month.
            List candidates = (List) ((Map) store.eventsByMonth).get(dayKey);

            // Find the group that already holds events of the same day
            DayEvents dayEvents = null;
            if (candidates != null) {
                Iterator iterator = candidates.iterator();
                while (iterator.hasNext()) {
                    DayEvents candidate = (DayEvents) iterator.next();
                    ((Calendar) store.calendar).setTimeInMillis(candidate.timeInMillis);
                    // Matching uses the day of month only, since every candidate already shares
                    // the event's month key.
                    if (((Calendar) store.calendar).get(Calendar.DAY_OF_MONTH) == day) {
                        dayEvents = candidate;
                        break;
                    }
                }
            }
            if (dayEvents == null) {
                ArrayList newEvents = new ArrayList<>();
                newEvents.add(event);
                // A new day group takes the time of its first event.
                eventsOfMonth.add(new DayEvents(event.timeInMillis, newEvents));
            } else {
                dayEvents.events.add(event);
            }
            ((Map) store.eventsByMonth).put(key, eventsOfMonth);
        }
        // Draws the refilled store.
        calendarView.invalidate();
    }

    /**
     --- Add items to recycler using extended custom adapter
     */
    public static void setStringItems(RecyclerView rc, ObservableArrayList<String> data) {
        if (rc.getAdapter() instanceof StringItemsAdapter) {
            StringItemsAdapter adapter = (StringItemsAdapter) rc.getAdapter();
            if (adapter != null) {
                adapter.items.clear();
                adapter.items.addAll(data);
                adapter.h();
            }
        } else {
            // Any other adapter, or none, leaves the list unchanged and only logs.
            if (rc.getAdapter() != null) {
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
        // Nothing is loaded once the view's activity is finishing or destroyed.
        if (BindingAdapters.isActivityDestroyed(view.getContext())) {
            return;
        }

        // Precedence: a non-empty url, then imageRes if non-zero, and otherwise the placeholder
        // itself.
        if (!TextUtils.isEmpty(url)) {
            CalendarStyles.getRequestManager(view).loadUrl(url).placeholder(R.drawable.image_placeholder).applyOptions().into(view);
        } else if (imageRes != 0) {
            CalendarStyles.getRequestManager(view).loadResource(imageRes).placeholder(R.drawable.image_placeholder).applyOptions().into(view);
        } else {
            CalendarStyles.getRequestManager(view).loadResource(R.drawable.image_placeholder).placeholder(R.drawable.image_placeholder).applyOptions().into(view);
        }
    }


    /**
     --- Load roundimage to Content View using Glide Binding
     */
    public static void loadRoundedImage(RoundedImageView view, String url) {
        if (BindingAdapters.isActivityDestroyed(view.getContext())) {
            return;
        }

        // A null or empty url shows the placeholder.
        if (!TextUtils.isEmpty(url)) {
            CalendarStyles.getRequestManager(view).loadUrl(url).placeholder(R.drawable.image_placeholder).applyOptions().into(view);
        } else {
            CalendarStyles.getRequestManager(view).loadResource(R.drawable.image_placeholder).placeholder(R.drawable.image_placeholder).applyOptions().into(view);
        }
    }

    /**
     * Formats each date with R.string.date_format_pattern in the locale taken from
     * dateRange.third.
     */
    public static void setDateRangeText(TextView textView, Triple<Calendar, Calendar, String> dateRange) {
        String startDateString = "";
        String endDateString = "";

        Locale myLocale = LocaleUtils.toLocale(dateRange.getThird());
        SimpleDateFormat sd = new SimpleDateFormat(textView.getContext().getString(R.string.date_format_pattern), myLocale);

        // A null first or second leaves that part empty, so a missing start gives empty text even
        // when an end exists.
        if (dateRange.getFirst() != null) {
            startDateString = sd.format(dateRange.getFirst().getTime());
        }

        if (dateRange.getSecond() != null) {
            endDateString = sd.format(dateRange.getSecond().getTime());
        }

        String fullDate = "";
        if (!TextUtils.isEmpty(startDateString)) {
            StringBuilder sb = new StringBuilder();
            sb.append(fullDate)
                    .append(startDateString);
            fullDate = sb.toString();

            // The end date is shown only after a start date
            if (!TextUtils.isEmpty(endDateString)) {
                // For example, start and end give "start - end", and start alone gives just
                // "start".
                fullDate = fullDate + " - " + endDateString;
            }
        }

        textView.setText(fullDate);
    }

    /** The bindings' name for setCalendarEvents: the event markers of the month calendar. */
    public static void setCalendarMarkers(CompactCalendarView calendarView, ObservableArrayList<CalendarEvent> events) {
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
