/*
 * Each method casts the stored target to the type its interface needs, so an instance works only
 * for the method matching its target. The methods relay a provider's Connector into a
 * ReportHolder, forward values to a UnaryFunction, record cursor rows as dropped events, check a
 * radial picker selection, and apply a piecewise power curve whose inverse is
 * DragHandleToggle.transform.
 */
package app.callbacks;

import android.database.Cursor;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.RadialTextsView;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import connectors.Connector;
import droppedevents.DroppedEvent;
import eventstore.EventStore;
import functions.UnaryFunction;
import providers.DeferredValue;
import providers.ValueProvider;
import reporting.ReportHolder;
import rx.ValueSink;

public final class ProxyCallback implements CurveFunction,
        EventStore.CursorFunction, DeferredValue.Handler, RadialTextsView.b_2, ValueSink {
    public final Object target;

    public ProxyCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onAvailable(ValueProvider networkResource) {
        ReportHolder this$0 = (ReportHolder) target;
        Connector requestStatus = (Connector) networkResource.get();
        this$0.current.set(requestStatus);
    }

    @Override
    public final void accept(Object obj) {
        UnaryFunction result = (UnaryFunction) target;
        result.invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) target;
        Cursor cursor = (Cursor) obj;
        // Consumes every remaining row, reading column 0 as the int and column 1 as the message,
        // and records each with reason MAX_RETRIES_REACHED; an empty cursor records nothing.
        for (; cursor.moveToNext(); ) {
            int join = cursor.getInt(0);
            String mMessageText = cursor.getString(1);
            DroppedEvent.Reason reason = DroppedEvent.Reason.MAX_RETRIES_REACHED;
            store.recordDropped(join, reason, mMessageText);
        }
        return null;
    }

    @Override
    public final boolean b(int i) {
        RadialPickerLayout radialPickerLayout = (RadialPickerLayout) target;
        Timepoint min = radialPickerLayout.g;
        // Keeps g's first and third components and puts i in the middle, then returns the negation
        // of y1.M, checked at SECOND resolution if p1 is set, else MINUTE if q1 is set, else HOUR.
        Timepoint newSelection = new Timepoint(min.a, i, min.c);
        com.wdullaer.materialdatetimepicker.time.b_2 minTime = (com.wdullaer.materialdatetimepicker.time.b_2) radialPickerLayout.d;
        boolean isTimeDisabled = minTime.y1.M(newSelection, 1, minTime.p1 ? Timepoint.b_2.SECOND : minTime.q1 ? Timepoint.b_2.MINUTE : Timepoint.b_2.HOUR);
        return isTimeDisabled ? false : true;
    }

    @Override
    public final double transform(double progress) {
        TransferParams function = (TransferParams) target;
        // At or above threshold the power branch applies, and below it the linear one; e.g.
        // linearSlope 2 and threshold 0.1 map 0.05 to 0.1.
        double result = progress >= function.threshold ? Math.pow(progress * function.scale + function.offset, function.gamma) : function.linearSlope * progress;
        return result;
    }
}
