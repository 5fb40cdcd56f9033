// Library internals that the shrinker had merged into TargetCallback (Firebase's deferred proxy
// and topic subscriptions, play-services-tasks continuations, Rx-like sinks and tests, a colour
// transfer curve, an action-dialog forwarder). The served libraries provide them and no caller uses
// them; kept out of the build.
package app.callbacks;

import android.os.Bundle;

import deferred.DeferredProxy;
import dialogs.ActionDialog;
import functions.UnaryFunction;
import receivers.BundleReceiver;
import rx.ValueSink;
import rx.ValueTest;
import screens.ActionScreen;
import tasks.PendingTask;
import tasks.ResultConverter;
import tasks.TaskContinuation;
import tasks.TaskManager;
import tasks.TaskResultSink;
import topics.TopicChange;
import topics.TopicSubscriptionManager;

import java.util.Objects;

/**
 * One target object serves every interface here: each method casts target to the type it needs.
 * Only the methods that match the target's runtime type work, and the others throw
 * ClassCastException.
 */
final class TargetCallbackLibraryCopies implements CurveFunction,
        BundleReceiver, TaskContinuation, ResultConverter, ActionDialog.Listener,
        ValueTest, ValueSink {
    public final Object target;

    TargetCallbackLibraryCopies(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // The function's return value is discarded, so only its side effect counts.
        UnaryFunction result = (UnaryFunction) target;
        result.invoke(obj);
    }

    @Override
    public PendingTask createTask(Object obj) {
        String topic = (String) target;
        TopicSubscriptionManager manager = (TopicSubscriptionManager) obj;
        // The change pairs the fixed code "U" with the target topic. syncIfNeeded runs only after
        // enqueue, so the new change is already queued when it runs. The enqueued task is
        // returned, not anything from the sync.
        TopicChange change = new TopicChange("U", topic);
        TaskManager task = manager.enqueue(change);
        manager.syncIfNeeded();
        return task;
    }

    @Override
    public void onAction() {
        ActionScreen this$0 = (ActionScreen) target;
        // actionListener is read on each call, so a listener that is replaced on the screen later
        // still receives the action.
        this$0.actionListener.onAction();
    }

    @Override
    public final Object then(PendingTask task) {
        Object target = this.target;
        TaskResultSink sink = (TaskResultSink) target;
        // On success the result is copied into the sink. On failure the exception is copied
        // instead, and requireNonNull throws NullPointerException if a failed task reports none.
        // The continuation's own return value is always null.
        if (task.isSuccessful()) {
            sink.setResult(task.getResult());
        } else {
            Exception value22 = task.getException();
            Objects.requireNonNull(value22);
            sink.setException(value22);
        }
        return null;
    }

    @Override
    public final double transform(double colorSpaceValue) {
        RgbColorSpace this$0 = (RgbColorSpace) target;
        double result = com.google.android.gms.internal.ads.v_2.h(colorSpaceValue, this$0.min, this$0.max);
        return this$0.decodeFunction.transform(result);
    }

    @Override
    public void receive(Bundle bundle) {
        Object target = this.target;
        DeferredProxy proxy = (DeferredProxy) target;
        proxy.receiver.receive(bundle);
    }

    @Override
    public final boolean test(Object obj) {
        UnaryFunction result = (UnaryFunction) target;
        // The cast and the unboxing throw ClassCastException for a non-Boolean result and
        // NullPointerException for a null one.
        return (Boolean) result.invoke(obj);
    }
}
