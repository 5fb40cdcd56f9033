// Library internals that the shrinker had merged into TaggedCallback (DataTransport's event store
// and metrics, Firebase's deferred proxy, play-services-tasks continuations, a colour transfer
// curve) and the purchases-query callback of an older billing client. The served libraries
// provide them and no caller uses them; kept out of the build.
package app.callbacks;

import android.database.Cursor;

import com.android.billingclient.api.Purchase;

import billing.PurchaseQuery;
import billing.PurchasesListener;
import deferred.DeferredProxy;
import droppedevents.DroppedEvent;
import eventhandlers.EventHandler;
import eventsources.EventSource;
import eventsources.InactiveEventSource;
import eventstore.EventStore;
import eventstore.MetricsStore;
import functions.UnaryFunction;
import iap.BillingManager;
import app.util2.Logger2;
import rx.ValueMapper;
import scheduling.ListCallback;
import sync.SyncGuard;
import tasks.PendingTask;
import tasks.TaskContinuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The tag is read only in apply; every other override ignores it and just casts target to the type
 * that override needs.
 */
final class TaggedCallbackLibraryCopies
        implements CurveFunction,
        SyncGuard.CriticalSection, EventStore.CursorFunction, EventSource, TaskContinuation, PurchasesListener, ValueMapper {
    public final int tag;
    public final Object target;

    TaggedCallbackLibraryCopies(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void register(EventHandler event) {
        DeferredProxy this$0 = (DeferredProxy) target;
        synchronized (this$0) {
            EventSource source = this$0.source;
            if (source instanceof InactiveEventSource) {
                this$0.pendingHandlers.add(event);
            }
            source.register(event);
        }
    }

    @Override
    public final Object apply(Object obj) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            // Tag 3 walks every remaining cursor row, with column 0 as an int and column 1 as a
            // string, and records each row as dropped with reason MESSAGE_TOO_OLD; it returns
            // null. Every other tag treats target as a function, and its result must be a String.
            case 3:
                Cursor cursor = (Cursor) obj;
                EventStore store = (EventStore) target;
                for (; cursor.moveToNext(); ) {
                    int join = cursor.getInt(0);
                    String mMessageText = cursor.getString(1);
                    DroppedEvent.Reason reason = DroppedEvent.Reason.MESSAGE_TOO_OLD;
                    store.recordDropped(join, reason, mMessageText);
                }
                return null;
            default:
                UnaryFunction result = (UnaryFunction) target;
                return (String) result.invoke(obj);
        }
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.c_2 purchasesResult, List purchaseList) {
        BillingManager this$0 = (BillingManager) target;
        ArrayList purchasesListSubs = new ArrayList();
        int i = purchasesResult.a;
        if (i == 0) {
            StringBuilder append = new StringBuilder().append("queryPurchasesAsync INAPP purchasesResult.responseCode: ").append(i).append(" purchaseList:");
            Logger2.log(append.toString());
            Iterator it = purchaseList.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                for (String sku : (ArrayList<String>) purchase.d()) {
                    Logger2.log(sku);
                }
            }
            purchasesListSubs.addAll(purchaseList);
        } else {
            StringBuilder append2 = new StringBuilder().append("queryPurchasesAsync INAPP purchasesResult.responseCode: ").append(i).append(" debugMessage: ").append(purchasesResult.b);
            Logger2.log(append2.toString());
        }
        if (this$0.isSubscriptionSupported()) {
            com.android.billingclient.api.a_2 mBillingClient = this$0.billingClient;
            PurchaseQuery.Builder params = new PurchaseQuery.Builder();
            params.productType = "subs";
            PurchaseQuery build = new PurchaseQuery(params);
            // When subscriptions are supported, the in-app list built so far goes to the callback
            // of a second query for "subs". Returning here keeps onPurchasesLoaded from also
            // running from this method.
            mBillingClient.O(build, new ListCallback(purchasesListSubs, 4, this$0));
            return;
        }
        this$0.onPurchasesLoaded(purchasesListSubs);
    }

    @Override
    public final Object then(PendingTask task) {
        Object target = this.target;
        CountDownLatch countDownLatch = (CountDownLatch) target;
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final double transform(double colorSpaceValue) {
        RgbColorSpace space = (RgbColorSpace) target;
        return com.google.android.gms.internal.ads.v_2.h(space.encodeFunction.transform(colorSpaceValue), space.min, space.max);
    }

    @Override
    public final Object execute() {
        MetricsStore table = (MetricsStore) target;
        return table.loadMetrics();
    }
}
