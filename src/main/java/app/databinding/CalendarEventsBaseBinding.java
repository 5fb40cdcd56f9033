package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel;

/**
 * Base of the calendar events screen (activity_calendar_events, both orientations): the month
 * calendar with its header (previous/next icons and date label), the event list, the empty icon,
 * the ad frame and the toolbar.
 */
public abstract class CalendarEventsBaseBinding extends ViewDataBinding {

    public final CompactCalendarView calendarView;
    public final View headerDivider;
    public final View listDivider;
    public final FrameLayout adViewContainer;
    public final IconTextView emptyIcon;
    public final IconTextView startIcon;
    public final IconTextView endIcon;
    public final LinearLayout calendarLayout;
    public final RecyclerView eventsRecyclerView;
    public final TextView dateLabelText;
    public final Toolbar toolbar;
    public CalendarEventsViewModel viewModel;

    public CalendarEventsBaseBinding(Object bindingComponent, View root, CompactCalendarView calendarView,
                                     View headerDivider, View listDivider, FrameLayout adViewContainer,
                                     IconTextView emptyIcon, IconTextView startIcon, IconTextView endIcon,
                                     LinearLayout calendarLayout, RecyclerView eventsRecyclerView,
                                     TextView dateLabelText, Toolbar toolbar) {
        super(bindingComponent, root, 5);
        this.calendarView = calendarView;
        this.headerDivider = headerDivider;
        this.listDivider = listDivider;
        this.adViewContainer = adViewContainer;
        this.emptyIcon = emptyIcon;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.calendarLayout = calendarLayout;
        this.eventsRecyclerView = eventsRecyclerView;
        this.dateLabelText = dateLabelText;
        this.toolbar = toolbar;
    }

    /** The month calendar, under the name the screen uses. */
    public CompactCalendarView getCompactCalendar() {
        return calendarView;
    }

    /** The event list, under the name the screen uses. */
    public RecyclerView getRecyclerView() {
        return eventsRecyclerView;
    }
}
