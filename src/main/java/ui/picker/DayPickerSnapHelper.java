/*
 * Chooses which child of a RecyclerView laid out by a LinearLayoutManager to snap to, following
 * the gravity given at construction, and reports the settled position to the calendar host once
 * scrolling stops. findSnapView picks the candidate with findFirstSnapView or findLastSnapView,
 * and calculateDistanceToFinalSnap turns it into an x/y offset through distanceToStart and
 * distanceToEnd, which trade roles in right-to-left layouts. attachToRecyclerView sets rtl and
 * installs the scroll listener before the super class attaches. The orientation helpers are
 * created lazily and shared by all of these calls.
 */
package ui.picker;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.s_2;
import androidx.recyclerview.widget.t_2;

import com.wdullaer.materialdatetimepicker.date.DayPickerGroup;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;

import calendar.CalendarSource;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DayPickerSnapHelper extends SnapHelper {

    /**
     * The constructor limits this to Gravity.START, END, BOTTOM or TOP; it selects both the snap
     * view search and the direction of each distance.
     */
    public int gravity;
    public SnapHost host;
    /**
     * Set only for START and END gravity by attachToRecyclerView; with TOP or BOTTOM it keeps its
     * earlier value, false at first.
     */
    public boolean rtl;
    public s_2 horizontalHelper;
    public t_2 verticalHelper;
    /**
     * The view from the latest attachToRecyclerView call; the scroll listener reports positions
     * only for this view.
     */
    private RecyclerView attachedView;
    /**
     * Backed by a WeakHashMap, so an entry does not keep a RecyclerView alive; it records which
     * views already carry scrollListener.
     */
    private final Set<RecyclerView> listenedViews =
            Collections.newSetFromMap(new WeakHashMap<RecyclerView, Boolean>());

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        final LinearLayoutManager linearLayoutManager;
        // Any other layout manager yields no snap view.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            return null;
        }

        if (gravity == Gravity.TOP) {
            return findLastSnapView(layoutManager, getVerticalHelper(linearLayoutManager));
        } else if (gravity == Gravity.BOTTOM) {
            return findFirstSnapView(layoutManager, getVerticalHelper(linearLayoutManager));
        } else if (gravity == Gravity.START) {
            return findLastSnapView(layoutManager, getHorizontalHelper(linearLayoutManager));
        } else if (gravity == Gravity.END) {
            return findFirstSnapView(layoutManager, getHorizontalHelper(linearLayoutManager));
        }

        // Reached only if the public gravity field is changed after construction to a value other
        // than the four.
        return null;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // out[0] holds the x offset and out[1] the y offset; an axis whose check is false stays 0.
        final int[] out = new int[2];

        if (layoutManager.f()) {
            // Only START uses distanceToEnd horizontally; END and any other value use
            // distanceToStart.
            if (gravity == Gravity.START) {
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager), false);
            } else {
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager), false);
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.g()) {
            // Only TOP uses distanceToEnd vertically; BOTTOM uses distanceToStart.
            if (gravity == Gravity.TOP) {
                out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager), false);
            } else {
                out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager), false);
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * @param gravity one of Gravity.START | END | BOTTOM | TOP
     * @param calendarSource A host which will be notified if the snapping position changes
     */
    public DayPickerSnapHelper(int gravity, CalendarSource calendarSource) {
        super();
        // Validate Gravity
        if (gravity != Gravity.START
                && gravity != Gravity.END
                && gravity != Gravity.BOTTOM
                && gravity != Gravity.TOP) {
            // Combined values such as START | TOP differ from each single constant and are
            // rejected too.
            throw new IllegalArgumentException("Invalid gravity value. Use START " +
                    "| END | BOTTOM | TOP constants");
        }

        this.gravity = gravity;
        // A null host makes attachToRecyclerView skip the scroll listener.
        host = calendarSource;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // Stored even when null, so after a detach the listener ignores every view.
        attachedView = recyclerView;
        if (recyclerView != null) {
            if (gravity == Gravity.START || gravity == Gravity.END) {
                // Read from the context's configuration only at attach time.
                rtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            }

            // Without a host there is nobody to notify, so no scroll listener is added.
            // Each view gets the listener once; views no longer attached are ignored by it.
            if (host != null && listenedViews.add(recyclerView)) {
                recyclerView.i(scrollListener);
            }
        }

        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Reads host, attachedView and gravity each time it runs, so later changes to them apply to
     * later events.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void a(int newState, RecyclerView recyclerView) {
            // Only the idle state is handled, so the host is told once each time scrolling
            // settles, not on every state change.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (host != null && recyclerView == attachedView) {
                    // Get the current snapped position
                    int snapPosition;
                    final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if(lm instanceof LinearLayoutManager) {
                        if(gravity == Gravity.START || gravity == Gravity.TOP) {
                            LinearLayoutManager slm = (LinearLayoutManager)lm;
                            View v = slm.X0(0, slm.x(), true, false);
                            snapPosition = v != null ? RecyclerView.LayoutManager.N(v) : -1;
                        } else if(gravity == Gravity.END || gravity == Gravity.BOTTOM){
                            LinearLayoutManager slm = (LinearLayoutManager)lm;
                            View v = slm.X0(slm.x() - 1, -1, true, false);
                            snapPosition = v != null ? RecyclerView.LayoutManager.N(v) : -1;
                        } else {
                            snapPosition = -1;
                        }
                    } else {
                        snapPosition = -1;
                    }

                    // The host's dayPickerView must hold a DayPickerView, and g1, when set, a
                    // DayPickerGroup, or these casts throw ClassCastException.
                    if (snapPosition != -1) {
                        // Notify the host listener of the new position
                        DayPickerView.a_2 listener = ((DayPickerView) ((CalendarSource) host).dayPickerView).g1;
                        if (listener != null) {
                            ((DayPickerGroup) listener).a(snapPosition);
                        }
                    }
                }
            }
        }
    };


    /**
     * Created from the first layout manager passed in and returned unchanged on every later call,
     * even for a different layout manager.
     */
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = new s_2(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = new t_2(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * With rtl set and alignEnd false the call goes to distanceToEnd with alignStart true, which
     * computes directly, so the two methods recurse at most one level.
     */
    public int distanceToStart(View targetView, OrientationHelper helper, boolean alignEnd) {
        if (rtl && !alignEnd) {
            return distanceToEnd(targetView, helper, true);
        } else {
            return helper.b(targetView) - helper.g();
        }
    }

    /**
     * Mirror of distanceToStart: in right-to-left layouts it returns distanceToStart's direct
     * result instead of helper.e(targetView) - helper.k().
     */
    public int distanceToEnd(View targetView, OrientationHelper helper, boolean alignStart) {
        if(rtl && !alignStart) {
            return distanceToStart(targetView, helper, true);
        } else {
            return helper.e(targetView) - helper.k();
        }
    }

    public View findFirstSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
            int index = linearLayoutManager.V0();
            if (index == RecyclerView.NO_POSITION) {
                return null;
            }
            View child = layoutManager.s(index);
            // Computed in float because integer division would truncate, for example 30 / 40 to 0
            // instead of 0.75.
            float visibleProportion;
            if(rtl) {
                visibleProportion = (float)helper.b(child) / helper.c(child);
            } else {
                visibleProportion = (helper.l() -  helper.e(child)) / (float)helper.c(child);
            }

            int firstVisiblePosition = linearLayoutManager.x();
            View v0 = linearLayoutManager.X0(0, firstVisiblePosition, true, false);
            // When the view X0 finds has N equal to 0, no snap view is returned, whatever the
            // proportion.
            boolean hideFirst = (v0 != null ? RecyclerView.LayoutManager.N(v0) : RecyclerView.NO_POSITION) == 0;
            // Example: a ratio of 0.75 returns child, while 0.25, or exactly 0.5, falls through to
            // the view at index - 1.
            if (visibleProportion > 0.5f && !hideFirst) {
                    return child;
            } else if (hideFirst) {
                return null;
            } else {
                return layoutManager.s(index - 1);
            }
        }

        return null;
    }

    public View findLastSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
            int index = linearLayoutManager.U0();
            if (index == RecyclerView.NO_POSITION) {
                return null;
            }
            View child = layoutManager.s(index);
            float visibleProportion;
            if(rtl) {
                visibleProportion = (helper.l() -  helper.e(child)) / (float)helper.c(child);
            } else {
                visibleProportion = helper.b(child) / (float)helper.c(child);
            }

            int lastVisiblePosition = linearLayoutManager.x() - 1;
            View v0 = linearLayoutManager.X0(lastVisiblePosition, -1, true, false);
            // When N of the found view equals H() - 1, no snap view is returned.
            boolean hideLast = (v0 != null ? RecyclerView.LayoutManager.N(v0) : RecyclerView.NO_POSITION) == layoutManager.H() - 1;
            if (visibleProportion > 0.5f && !hideLast) {
                    return child;
            } else if (hideLast) {
                return null;
            } else {
                // A ratio of 0.5 or less moves to index + 1, the opposite neighbour from
                // findFirstSnapView.
                return layoutManager.s(index + 1);
            }
        }
        return null;
    }

    /**
     * Has no members; host is typed with it and cast to CalendarSource when the listener notifies.
     */
    public interface SnapHost {
    }
}
