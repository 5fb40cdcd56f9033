/*
 * Drives the calendar events screen from a CalendarEventsViewModel, whose five observables feed
 * the event list, the date label, the calendar markers, a progress bar and an empty-state icon.
 * Changes set bits in mDirtyFlags, and executeBindings reads only the dirty observables, then
 * updates the matching views. Taps on the start, end and empty icons come back through select and
 * go to the view model's navigator. The empty icon depends on both isLoading and events, so its
 * mask covers both. Events reach the list only if the RecyclerView already holds an EventAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.calendarevents.CalendarEventsView;
import app.ui.selection.IndexClickListener;
import calendar.event.adapter.EventAdapter;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the calendar events screen. The dirty bits are 1 for showEventList, 2 for events, 4 for
 * dateLabel, 8 for calendarMarkers and 16 for isLoading. Bit 32 means the view model was replaced
 * and bit 64 is set by invalidateAll(). Bit 128 is raised inside o() when isLoading is false.
 */
public class CalendarEventsBinding extends CalendarEventsBaseBinding implements IndexClickListener.IndexCallback {

    /**
     * Ids without binding expressions, mapped to slots 8 to 14 of the 15-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending dirty bits, guarded by synchronized(this) and zeroed at the start of each
     * executeBindings pass.
     */
    public long mDirtyFlags;
    public final FrameLayout adFrame;
    public final ProgressBar progressBar;
    /**
     * Click numbers: mCallback0 has 1 (startIcon), mCallback1 has 2 (endIcon) and mCallback2 has 3
     * (emptyIcon), matching the cases in select.
     */
    public final IndexClickListener mCallback1;
    public final IndexClickListener mCallback2;
    public final IndexClickListener mCallback0;

    public CalendarEventsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private CalendarEventsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 7 stay in this class as adFrame and progressBar; the base class takes the
        // other cast slots, some of them from the id-mapped range 8 to 14.
        super(bindingComponent, root, (CompactCalendarView) bindings[4], (View) bindings[13], (View) bindings[14], (FrameLayout) bindings[10], (IconTextView) bindings[6], (IconTextView) bindings[1], (IconTextView) bindings[3], (LinearLayout) bindings[11], (RecyclerView) bindings[5], (TextView) bindings[2], (Toolbar) bindings[8]);
        mDirtyFlags = -1L;
        calendarView.setTag(null);
        emptyIcon.setTag(null);
        startIcon.setTag(null);
        endIcon.setTag(null);
        adFrame = (FrameLayout) bindings[0];
        adFrame.setTag(null);
        progressBar = (ProgressBar) bindings[7];
        progressBar.setTag(null);
        eventsRecyclerView.setTag(null);
        dateLabelText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find it again
        // from the root view.
        root.setTag(R.id.dataBinding, this);

        mCallback1 = new IndexClickListener(this, 2);
        mCallback2 = new IndexClickListener(this, 3);
        mCallback0 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Every case does nothing without a view model. Case 3 sets emptyIconClicked before the
     * navigator check, so the flag is raised even when no navigator is attached; it passes
     * selectedDate as read at tap time.
     */
    @Override
    public final void select(int type) {
        boolean viewModelNotNull = false;

        switch (type) {
            case 1:
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    CalendarEventsView view = viewModel.navigator;
                    if (view != null) {
                        view.onStartIconClick();
                    }
                }

                return;
            case 2:
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    CalendarEventsView view = viewModel.navigator;
                    if (view != null) {
                        view.onEndIconClick();
                    }
                }

                return;
            case 3:
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.emptyIconClicked = true;
                    CalendarEventsView view = viewModel.navigator;
                    if (view != null) {
                        view.onEmptyIconClick(viewModel.selectedDate);
                    }
                }
        }
    }

    /**
     * True while any bit is set, including the 64 left by the constructor until the first pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The flags are overwritten with 64, which every mask contains, so the next pass refreshes all
     * views and rewires the click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * Slots match the updateRegistration calls in executeBindings: 0 showEventList, 1 events, 2
     * dateLabel, 3 calendarMarkers, 4 isLoading.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelShowEventList((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeViewModelEvents((ObservableList) object, fieldId);
            case 2:
                return this.onChangeViewModelDateLabel((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelCalendarMarkers((ObservableList) object, fieldId);
            case 4:
                return this.onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    // A field id of 0 means that all properties of the observable changed
    private boolean onChangeViewModelShowEventList(ObservableBoolean viewModelShowEventList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    /**
     * The library reports every change to a registered list with fieldId 0, so any add, remove or
     * replace on events marks bit 2.
     */
    private boolean onChangeViewModelEvents(ObservableList viewModelEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelDateLabel(ObservableField viewModelDateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelCalendarMarkers(ObservableList viewModelCalendarMarkers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }

        return false;
    }

    /**
     * Only id 1 is accepted; it stores the view model, sets bit 32 so every field is reread from
     * it, and requests a rebind. Other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (CalendarEventsViewModel) viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Reads the dirty observables and derives visibilities, then applies them under the same
     * masks. A change to isLoading or events also redoes the empty icon, because 114 covers bits 2
     * and 16 besides 32 and 64.
     */
    @Override
    public final void executeBindings() {
        long localDirtyFlags = 0L;
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CalendarEventsViewModel viewModel = this.viewModel;
        // Starts true, so the empty icon stays hidden unless a pass finds nothing loading and no
        // events.
        boolean hideEmptyIcon = true;
        String customCalendarViewModelDateLabel = null;
        int eventListVisibility;
        ObservableArrayList customCalendarViewModelEvents;
        ObservableArrayList customCalendarViewModelCalendarMarkers;
        boolean customCalendarViewModelIsLoading;
        int progressBarVisibility;
        if ((127L & localDirtyFlags) != 0L) {
            long showEventListDirtyFlags = 97L & localDirtyFlags;
            if (showEventListDirtyFlags != 0L) {
                ObservableBoolean viewModelShowEventList = null;
                if (viewModel != null) {
                    viewModelShowEventList = viewModel.showEventList;
                }

                this.updateRegistration(0, viewModelShowEventList);
                boolean showEventList = false;
                if (viewModelShowEventList != null) {
                    showEventList = viewModelShowEventList.get();
                }

                if (showEventListDirtyFlags != 0L) {
                    if (showEventList) {
                        localDirtyFlags |= 16384L;
                    } else {
                        localDirtyFlags |= 8192L;
                    }
                }

                // Example: showEventList false gives 8 (View.GONE) and hides eventsRecyclerView;
                // true gives 0 (View.VISIBLE).
                eventListVisibility = showEventList ? 0 : 8;
            } else {
                eventListVisibility = 0;
            }

            if ((98L & localDirtyFlags) != 0L) {
                customCalendarViewModelEvents = null;
                if (viewModel != null) {
                    customCalendarViewModelEvents = viewModel.events;
                }

                this.updateRegistration(1, customCalendarViewModelEvents);
            } else {
                customCalendarViewModelEvents = null;
            }

            if ((100L & localDirtyFlags) != 0L) {
                ObservableField viewModelDateLabel = null;
                if (viewModel != null) {
                    viewModelDateLabel = viewModel.dateLabel;
                }

                this.updateRegistration(2, viewModelDateLabel);
                if (viewModelDateLabel != null) {
                    customCalendarViewModelDateLabel = (String) viewModelDateLabel.get();
                }
            }

            if ((104L & localDirtyFlags) != 0L) {
                customCalendarViewModelCalendarMarkers = null;
                if (viewModel != null) {
                    customCalendarViewModelCalendarMarkers = viewModel.calendarMarkers;
                }

                this.updateRegistration(3, customCalendarViewModelCalendarMarkers);
            } else {
                customCalendarViewModelCalendarMarkers = null;
            }

            // 114 is 112 plus bit 2, so isLoading is also read when only events changed, since the
            // empty icon needs both values.
            long isLoadingDirtyFlags = 114L & localDirtyFlags;
            if (isLoadingDirtyFlags != 0L) {
                ObservableBoolean viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }

                this.updateRegistration(4, viewModelIsLoading);
                customCalendarViewModelIsLoading = false;
                if (viewModelIsLoading != null) {
                    customCalendarViewModelIsLoading = viewModelIsLoading.get();
                }

                if (isLoadingDirtyFlags != 0L) {
                    if (customCalendarViewModelIsLoading) {
                        localDirtyFlags |= 256L;
                    } else {
                        localDirtyFlags |= 128L;
                    }
                }

                if ((112L & localDirtyFlags) != 0L) {
                    if (customCalendarViewModelIsLoading) {
                        localDirtyFlags |= 4096L;
                    } else {
                        localDirtyFlags |= 2048L;
                    }
                }

                // Example: with bit 16 set, isLoading false gives 8 and hides the bar, and true
                // gives 0 and shows it. When only events changed, 112 misses, and the progress bar
                // is not touched below.
                progressBarVisibility = (112L & localDirtyFlags) != 0L && !customCalendarViewModelIsLoading ? 8 : 0;
            } else {
                progressBarVisibility = 0;
                customCalendarViewModelIsLoading = false;
            }
        } else {
            customCalendarViewModelEvents = null;
            customCalendarViewModelCalendarMarkers = null;
            eventListVisibility = 0;
            progressBarVisibility = 0;
            customCalendarViewModelIsLoading = false;
        }

        // The event count is only needed while nothing is loading
        boolean hasEvents;
        // When only isLoading changed (flags 16), mask 98 misses and events was not read above, so
        // it is fetched here under the same slot 1 to be counted.
        if ((128L & localDirtyFlags) != 0L) {
            if (viewModel != null) {
                customCalendarViewModelEvents = viewModel.events;
            }

            this.updateRegistration(1, customCalendarViewModelEvents);
            // A null list counts as zero events.
            hasEvents = (customCalendarViewModelEvents != null ? customCalendarViewModelEvents.size() : 0) > 0;
        } else {
            hasEvents = false;
        }

        long emptyIconDirtyFlags = 114L & localDirtyFlags;
        int emptyIconVisibility;
        if (emptyIconDirtyFlags != 0L) {
            if (!customCalendarViewModelIsLoading) {
                hideEmptyIcon = hasEvents;
            }

            if (emptyIconDirtyFlags != 0L) {
                localDirtyFlags |= hideEmptyIcon ? 1024L : 512L;
            }

            // Example: not loading with 0 events gives hideEmptyIcon false and visibility 0,
            // showing the icon; 3 events, or any loading state, gives 8.
            emptyIconVisibility = hideEmptyIcon ? 8 : 0;
        } else {
            emptyIconVisibility = 0;
        }

        if ((104L & localDirtyFlags) != 0L) {
            // A missing view model passes a null marker list to setCalendarMarkers.
            BindingAdapters.setCalendarMarkers(this.calendarView, customCalendarViewModelCalendarMarkers);
        }

        // Click listeners are attached only on passes carrying bit 64; a view model swap alone
        // leaves them in place.
        if ((64L & localDirtyFlags) != 0L) {
            emptyIcon.setOnClickListener(this.mCallback2);
            startIcon.setOnClickListener(this.mCallback0);
            endIcon.setOnClickListener(this.mCallback1);
        }

        if ((114L & localDirtyFlags) != 0L) {
            this.emptyIcon.setVisibility(emptyIconVisibility);
        }

        if ((112L & localDirtyFlags) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }

        if ((97L & localDirtyFlags) != 0L) {
            this.eventsRecyclerView.setVisibility(eventListVisibility);
        }

        if ((98L & localDirtyFlags) != 0L) {
            // The adapter's item list is cleared, refilled from events and fully redrawn. Without
            // an adapter the update is skipped until a later pass carrying bit 2, 32 or 64.
            EventAdapter adapter = (EventAdapter) this.eventsRecyclerView.getAdapter();
            if (adapter != null) {
                // Throws when events is null, so a view model without an events list must not be
                // bound while an EventAdapter is attached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customCalendarViewModelEvents, "items");
                adapter.getItems().clear();
                adapter.getItems().addAll(customCalendarViewModelEvents);
                adapter.notifyDataSetChanged();
            }
        }

        if ((100L & localDirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.dateLabelText, customCalendarViewModelDateLabel);
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.linear_layout_bottom_portion, 9);
        sViewsWithIds.put(R.id.frame_layout_adview, 10);
        sViewsWithIds.put(R.id.linear_layout_calendar, 11);
        sViewsWithIds.put(R.id.relative_layout_calendar_header, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.divider2, 14);
    }
}
