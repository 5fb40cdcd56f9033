// Library internals that the shrinker had merged into SettingsCallback (Firebase-style deferred
// values, an Rx-like sink, the wdullaer time picker's second check, a colour transfer curve). The
// served libraries provide them and no caller uses them; kept out of the build.
package app.callbacks;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.RadialTextsView;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import components.Component;
import components.ComponentHolder;
import functions.UnaryFunction;
import providers.DeferredValue;
import providers.ValueProvider;
import rx.ValueSink;

/**
 * One target object is cast to a different type by each override, so the method that is called
 * decides what target must be. A target of any other type throws ClassCastException.
 */
final class SettingsCallbackLibraryCopies implements CurveFunction,
        DeferredValue.Handler, RadialTextsView.b_2, ValueSink {
    public final Object target;

    SettingsCallbackLibraryCopies(Object target) {
        this.target = target;
    }

    @Override
    public final void onAvailable(ValueProvider networkResource) {
        ComponentHolder this$0 = (ComponentHolder) target;
        Component settings = (Component) networkResource.get();
        this$0.current.set(settings);
    }

    @Override
    public final void accept(Object obj) {
        // Passes the value to the function and discards its result.
        UnaryFunction result = (UnaryFunction) target;
        result.invoke(obj);
    }

    @Override
    public final boolean b(int i) {
        RadialPickerLayout radialPickerLayout = (RadialPickerLayout) target;
        Timepoint min = radialPickerLayout.g;
        Timepoint newSelection = new Timepoint(min.a, min.b, i);
        com.wdullaer.materialdatetimepicker.time.b_2 minTime = (com.wdullaer.materialdatetimepicker.time.b_2) radialPickerLayout.d;
        boolean isTimeDisabled = minTime.y1.M(newSelection, 2, minTime.p1 ? Timepoint.b_2.SECOND : minTime.q1 ? Timepoint.b_2.MINUTE : Timepoint.b_2.HOUR);
        return !isTimeDisabled;
    }

    @Override
    public final double transform(double progress) {
        TransferParams function = (TransferParams) target;
        double result = progress >= function.threshold * function.linearSlope ? (Math.pow(progress - function.powerOffset, 1.0 / function.gamma) - function.offset) / function.scale : (progress - function.linearOffset) / function.linearSlope;
        return result;
    }
}
