/*
 * Each method casts the stored target to the type its own interface needs, so an instance works
 * only for the method matching its target and any other call throws ClassCastException. perform
 * picks the next value to pass to the drag handle's BottomSheetBehavior, execute reschedules every
 * active delivery context, and transform inverts the piecewise curve that ProxyCallback.transform
 * applies.
 */
package app.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import accessibility.ViewCommand;
import scheduling.StartupRescheduler;
import sync.SyncGuard;
import transport.DeliveryContext;

public final class DragHandleToggle
        implements CurveFunction, SyncGuard.CriticalSection, ViewCommand {
    public final Object target;

    public DragHandleToggle(Object target) {
        this.target = target;
    }

    @Override
    public final boolean perform(View view) {
        boolean handled = true;
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) target;
        // When the handle's f flag is false, the click is reported as unhandled and the behavior
        // is left untouched.
        if (!bottomSheetDragHandleView.f) {
            handled = false;
            return handled;
        }
        BottomSheetBehavior behavior = bottomSheetDragHandleView.d;
        boolean halfExpandable = !behavior.b;
        // Trace: L of 4 gives 6 when halfExpandable, else 3; L of 3 gives 6 when halfExpandable,
        // else 4; any other L gives 3 if g is set, else 4.
        int targetState = 6;
        if (behavior.L != 4) {
            if (behavior.L == 3) {
                if (!halfExpandable) {
                    targetState = 4;
                }
            } else if (bottomSheetDragHandleView.g) {
                targetState = 3;
            } else {
                targetState = 4;
            }
        } else if (!halfExpandable) {
            targetState = 3;
        }
        behavior.E(targetState);
        return handled;
    }

    @Override
    public final Object execute() {
        StartupRescheduler rescheduler = (StartupRescheduler) target;
        for (DeliveryContext context : rescheduler.store.loadActiveContexts()) {
            // Every context restarts at attempt 1, and an empty store schedules nothing.
            int attempt = 1;
            rescheduler.scheduler.schedule(context, attempt);
        }
        return null;
    }

    @Override
    public final double transform(double x) {
        TransferParams function = (TransferParams) target;
        // The forward curve's linear branch ends at threshold times linearSlope, so smaller inputs
        // are divided back; e.g. linearSlope 2 and threshold 0.1 map x 0.1 to 0.05.
        double result = x >= function.threshold * function.linearSlope ? (Math.pow(x, 1.0 / function.gamma) - function.offset) / function.scale : x / function.linearSlope;
        return result;
    }
}
