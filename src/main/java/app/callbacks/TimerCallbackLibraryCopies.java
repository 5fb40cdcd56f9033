// Library internals that the shrinker had merged into TimerCallback (the wdullaer time picker's
// hour check, a play-services-tasks converter, an Rx-like sink, a colour transfer curve) and an
// older copy of the verify-account countdown tick (its twin is app/verifyaccount/CountdownTick).
// The served libraries provide them and no caller uses them; kept out of the build.
package app.callbacks;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.RadialTextsView;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel;

import app.util2.Logger2;
import rx.ValueSink;
import streams.Handle;
import streamutil.Handles;
import tasks.PendingTask;
import tasks.ResultConverter;
import tasks.TaskFactory;

/**
 * Each method casts the single target to its own type, so a holder built for one role must only be
 * called through that role.
 */
final class TimerCallbackLibraryCopies implements CurveFunction,
        ResultConverter, RadialTextsView.b_2,
        ValueSink {
    public final Object target;

    TimerCallbackLibraryCopies(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        VerifyAccountViewModel this$0 = (VerifyAccountViewModel) target;
        Logger2.log("observable1secondsLoop");
        // At a count of 1, the countdown handle is released once and resendSubject fires, both
        // before the decrement shows 0. The release is skipped if the handle is null or already
        // released.
        if (this$0.countdownSeconds == 1) {
            Handle handle = this$0.countdownDisposable;
            if (handle != null) {
                boolean z = handle.isReleased();
                if (!z) {
                    Handle current = this$0.countdownDisposable;
                    Handles.release(current);
                }
            }
            this$0.resendSubject.trigger();
        }
        // The count drops by one on every tick and is published as text. For example, 5 becomes
        // "4", and 1 becomes "0" after the resend trigger.
        int remaining = this$0.countdownSeconds - 1;
        this$0.countdownSeconds = remaining;
        String s = String.valueOf(this$0.countdownSeconds);
        this$0.countdownText.publish(s);
    }

    @Override
    public final boolean b(int i) {
        RadialPickerLayout radialPickerLayout = (RadialPickerLayout) target;
        Timepoint min = radialPickerLayout.g;
        // Only the hour comes from i; the other two fields are copied from the layout's stored
        // Timepoint.
        Timepoint newSelection = new Timepoint(i, min.b, min.c);
        // When h is false, the hour is folded into the half being shown. With
        // getIsCurrentlyAmOrPm() returning 1, 3 becomes 15; with 0, 14 becomes 2. Hours already in
        // that half stay as they are.
        if (!radialPickerLayout.h && radialPickerLayout.getIsCurrentlyAmOrPm() == 1) {
            int newHour = newSelection.a;
            if (newHour < 12) {
                newSelection.a = (newHour + 12) % 24;
            }
        }
        if (!radialPickerLayout.h && radialPickerLayout.getIsCurrentlyAmOrPm() == 0) {
            int newHour = newSelection.a;
            if (newHour >= 12) {
                newSelection.a = newHour % 12;
            }
        }
        com.wdullaer.materialdatetimepicker.time.b_2 minTime = (com.wdullaer.materialdatetimepicker.time.b_2) radialPickerLayout.d;
        // The unit passed to the check is SECOND if p1 is set, else MINUTE if q1 is set, else
        // HOUR. The method returns true exactly when that check returns false.
        boolean isTimeDisabled = minTime.y1.M(newSelection, 0, minTime.p1 ? Timepoint.b_2.SECOND : minTime.q1 ? Timepoint.b_2.MINUTE : Timepoint.b_2.HOUR);
        return isTimeDisabled ? false : true;
    }

    @Override
    public final PendingTask createTask(Object ignore) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 arg = (com.google.firebase.remoteconfig.internal.b_2.a_2) target;
        // The target is wrapped as an already completed task, and the argument is ignored.
        return TaskFactory.completed(arg);
    }

    @Override
    public final double transform(double progress) {
        TransferParams function = (TransferParams) target;
        // The curve has two pieces. At or above threshold it is (progress*scale+offset)^gamma +
        // powerOffset; below threshold it is a straight line. For example, threshold 0.1, scale 1,
        // offset 0, gamma 2 and powerOffset 0 give 0.25 for 0.5.
        double result = progress >= function.threshold ? Math.pow(progress * function.scale + function.offset, function.gamma) + function.powerOffset : function.linearSlope * progress + function.linearOffset;
        return result;
    }
}
