/*
 * Receives the binding callbacks for the billing service and relays the outcome to one
 * BillingStateListener. On connect it stores a service interface on the client and schedules a
 * connection task with a 30-second timeout, and if scheduling returns null it fails at once with a
 * result from the client. On disconnect it logs an event, clears the client's service and state,
 * and tells the listener. The listener is read only while holding lock.
 */
package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import billingevents.BillingEventFactory;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import iap.BillingConnectionHandler;

import billingcore.ApiInfo;
import billingcore.BillingEvent;
import billingcore.BillingEventBuilder;
import billingcore.ClientInfo;
import billingcore.IInAppBillingService;
import billingcore.InAppBillingServiceProxy;
import billingcore.InAppBillingServiceStub;
import billingcore.BillingLog;

public final class BillingServiceConnection implements ServiceConnection {
    public final a_2 client;

    public final Object lock = new Object();
    /**
     * Guarded by lock; while it is null, results and disconnect notices are dropped.
     */
    public BillingStateListener listener;

    public BillingServiceConnection(a_2 billingClient, BillingConnectionHandler connectionHandler) {
        this.client = billingClient;
        this.listener = connectionHandler;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        BillingLog.debug("BillingClient", "Billing service connected.");
        int stubVersion = InAppBillingServiceStub.version;
        IInAppBillingService service;
        // A null binder stores a null service on the client rather than failing here.
        if (iBinder == null) {
            service = null;
        } else {
            // Use the in-process service when available, otherwise talk to it through a proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
            service = localInterface instanceof IInAppBillingService
                    ? (IInAppBillingService) localInterface
                    : new InAppBillingServiceProxy(iBinder);
        }
        this.client.g = service;
        // U receives the connection task, a 30000 ms timeout, the timeout task and Q(); on a null
        // return the result of S() is logged as a setup event with codes 25 and 6 and delivered at
        // once.
        if (this.client.U(new BillingConnectionTask(0, this), 30000L, new BillingTimeoutTask(this, 0), this.client.Q()) == null) {
            c_2 result = this.client.S();
            this.client.f.logSetupEvent(BillingEventFactory.createSetupEvent(25, 6, result));
            deliverResult(result);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        int logLevel = BillingLog.level;
        BannerListenerAdapter eventLogger = this.client.f;
        // Logs an event carrying the default ApiInfo, plus the client info when present, and
        // catches any failure the same way as BannerListenerAdapter's log methods.
        ApiInfo apiInfo = ApiInfo.getDefaultInstance();
        try {
            BillingEventBuilder builder = BillingEvent.newBuilder();
            ClientInfo clientInfo = (ClientInfo) eventLogger.source;
            if (clientInfo != null) {
                builder.copyOnWrite();
                BillingEvent.setClientInfo((BillingEvent) builder.instance, clientInfo);
            }
            builder.copyOnWrite();
            BillingEvent.setApiInfo((BillingEvent) builder.instance, apiInfo);
            ((BillingLogger) eventLogger.delegate).log((BillingEvent) builder.build());
        } catch (Throwable unused) {
            int level = BillingLog.level;
        }
        // The service is cleared and field a reset to 0 after logging and before the listener is
        // told, so the listener sees the client already disconnected.
        this.client.g = null;
        this.client.a = 0;
        synchronized (this.lock) {
            BillingStateListener stateListener = this.listener;
            if (stateListener != null) {
                stateListener.onBillingServiceDisconnected();
            }
        }
    }

    /**
     * Delivers a setup result under the same lock used on disconnect, so the two notices never run
     * at the same time.
     */
    public final void deliverResult(c_2 result) {
        synchronized (this.lock) {
            BillingStateListener stateListener = this.listener;
            if (stateListener != null) {
                stateListener.onBillingSetupFinished(result);
            }
        }
    }
}
