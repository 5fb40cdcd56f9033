/*
 * Wraps a transport, created once from the Context, that schedules BillingEvent messages under the
 * PLAY_BILLING_LIBRARY name with proto encoding. If setup throws, the logger marks itself disabled
 * and each later log call returns at once.
 */
package app.billing;

import android.content.Context;

import com.google.android.gms.internal.ads.j8_2;

import billingcore.BillingEvent;
import billingcore.BillingLog;
import transport.Encoding;
import transport.Event;
import transport.Priority;
import transport.Transport;
import transportbackend.BackendDestination;
import transportruntime.TransportImpl;
import transportruntime.TransportRuntime;

public final class BillingLogger {
    public Transport transport;
    public boolean disabled = false;

    public BillingLogger(Context context) {
        try {
            TransportRuntime.initialize(context);
            this.transport = TransportRuntime.getInstance().newFactory(BackendDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", new Encoding("proto"), j8_2.h);
        } catch (Throwable unused) {
            // The setup failure is not rethrown, so creating the logger never fails.
            this.disabled = true;
        }
    }

    public final void log(BillingEvent billingEvent) {
        if (this.disabled) {
            int level = BillingLog.level;
            return;
        }
        // Scheduling failures are caught and the completion callback ignores its argument, so a
        // lost event goes unreported.
        try {
            ((TransportImpl) this.transport).schedule(new Event<>(billingEvent, Priority.DEFAULT), exception -> { });
        } catch (Throwable unused) {
            int level = BillingLog.level;
        }
    }
}
