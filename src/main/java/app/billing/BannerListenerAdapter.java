/*
 * Packs three general fields, a kind tag, a source and a delegate, into one class whose meaning
 * depends on the constructor used, and each method casts those fields to the types it expects.
 * Built with a Context and ClientInfo, it builds BillingEvent protos that carry the client info
 * plus a setup or purchase event and passes them to a BillingLogger. Built with a
 * CustomEventAdapter source and a MediationBannerListener delegate, it forwards each banner
 * callback to the listener and passes the adapter along. Other uses read a node's value, build a
 * keyed URL from a String source, or describe a DatabaseReference and IndexedNode pair in
 * toString; a method whose casts do not match the constructor throws ClassCastException.
 */
package app.billing;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.internal.ads.y10;

import java.util.concurrent.atomic.AtomicInteger;

import billingcore.ClientInfo;
import billingcore.PurchaseEvent;
import billingcore.SetupEvent;
import billingcore.BillingEvent;
import billingcore.BillingEventBuilder;
import billingcore.BillingLog;
import reference.DatabaseReference;
import snapshot.IndexedNode;

public class BannerListenerAdapter implements CustomEventBannerListener {
    /**
     * Tag set by each constructor (0, 3, 4 or caller-chosen); only toString reads it, and only the
     * value 4 changes its output.
     */
    public final int kind;
    public final Object source;
    public final Object delegate;

    public BannerListenerAdapter(Context context, ClientInfo clientInfo) {
        this.kind = 0;
        this.delegate = new BillingLogger(context);
        this.source = clientInfo;
    }

    public final Object getValue() {
        // Needs an IndexedNode source, as set by the kind-4 constructor.
        return ((IndexedNode) this.source).node.getValue();
    }

    public final String buildKeyedUrl(String path, String apiKey) {
        // Needs a String source; a null base or key counts as the four characters of "null"
        // through String.valueOf.
        String base = (String) this.source;
        int baseLength = String.valueOf(base).length();
        int keyLength = String.valueOf(apiKey).length();
        // The capacity is path + base + 5 for the literal "?key=" + key; for example, path "/v1",
        // a 9-character base and key "abc" give 3 + 14 + 3 = 20.
        return android.support.v4.media.session.a_2.d(new StringBuilder(path.length() + (baseLength + 5) + keyLength), base, path,
                "?key=", apiKey);
    }

    public final void logSetupEvent(SetupEvent setupEvent) {
        try {
            BillingEventBuilder builder = BillingEvent.newBuilder();
            ClientInfo clientInfo = (ClientInfo) this.source;
            // Client info is optional: a null source yields an event with only the setup event
            // set.
            if (clientInfo != null) {
                // copyOnWrite runs before every setter so each change applies to the builder's own
                // instance.
                builder.copyOnWrite();
                BillingEvent.setClientInfo((BillingEvent) builder.instance, clientInfo);
            }
            builder.copyOnWrite();
            BillingEvent.setSetupEvent((BillingEvent) builder.instance, setupEvent);
            ((BillingLogger) this.delegate).log((BillingEvent) builder.build());
        } catch (Throwable unused) {
            // Any failure while building or logging is caught here, so this method never throws
            // into the billing flow.
            int level = BillingLog.level;
        }
    }

    /**
     * Same steps as logSetupEvent, but the event carries a PurchaseEvent instead.
     */
    public final void logPurchaseEvent(PurchaseEvent purchaseEvent) {
        try {
            BillingEventBuilder builder = BillingEvent.newBuilder();
            ClientInfo clientInfo = (ClientInfo) this.source;
            if (clientInfo != null) {
                builder.copyOnWrite();
                BillingEvent.setClientInfo((BillingEvent) builder.instance, clientInfo);
            }
            builder.copyOnWrite();
            BillingEvent.setPurchaseEvent((BillingEvent) builder.instance, purchaseEvent);
            ((BillingLogger) this.delegate).log((BillingEvent) builder.build());
        } catch (Throwable unused) {
            int level = BillingLog.level;
        }
    }

    @Override
    public final String toString() {
        // Only kind 4, from the DatabaseReference and IndexedNode constructor, gets the snapshot
        // form; every other kind uses Object.toString.
        switch (this.kind) {
            case 4:
                StringBuilder builder = android.support.v4.media.c_2.c("DataSnapshot { key = ");
                builder.append(((DatabaseReference) this.delegate).getKey());
                builder.append(", value = ");
                builder.append(((IndexedNode) this.source).node.getExportValue(true));
                builder.append(" }");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * General constructor; the caller must pair the kind with source and delegate types that the
     * methods later cast to.
     */
    public BannerListenerAdapter(Object source, int kind, Object delegate) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }

    /**
     * Kind 3 holds two separate AtomicInteger counters that start at 0.
     */
    public BannerListenerAdapter() {
        this.kind = 3;
        this.source = new AtomicInteger();
        this.delegate = new AtomicInteger();
    }

    /**
     * Kind 4 pairs a node (source) with its reference (delegate) for toString and getValue.
     */
    public BannerListenerAdapter(DatabaseReference reference, IndexedNode indexedNode) {
        this.kind = 4;
        this.source = indexedNode;
        this.delegate = reference;
    }

    /**
     * Each callback below needs a CustomEventAdapter source and a MediationBannerListener
     * delegate, and logs a line through y10.zze before forwarding.
     */
    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdClicked() {
        y10.zze("Custom event adapter called onAdClicked.");
        ((MediationBannerListener) this.delegate).onAdClicked((CustomEventAdapter) this.source);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdClosed() {
        y10.zze("Custom event adapter called onAdClosed.");
        ((MediationBannerListener) this.delegate).onAdClosed((CustomEventAdapter) this.source);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdFailedToLoad(int errorCode) {
        y10.zze("Custom event adapter called onAdFailedToLoad.");
        ((MediationBannerListener) this.delegate).onAdFailedToLoad((CustomEventAdapter) this.source, errorCode);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdLeftApplication() {
        y10.zze("Custom event adapter called onAdLeftApplication.");
        ((MediationBannerListener) this.delegate).onAdLeftApplication((CustomEventAdapter) this.source);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdLoaded(View view) {
        y10.zze("Custom event adapter called onAdLoaded.");
        CustomEventAdapter customEventAdapter = (CustomEventAdapter) this.source;
        // The banner view is set on the adapter first, so it is already in place when the listener
        // is notified.
        customEventAdapter.setBannerView(view);
        ((MediationBannerListener) this.delegate).onAdLoaded(customEventAdapter);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdOpened() {
        y10.zze("Custom event adapter called onAdOpened.");
        ((MediationBannerListener) this.delegate).onAdOpened((CustomEventAdapter) this.source);
    }

    /**
     * Overload of the int-code version that forwards the full AdError instead of a bare code.
     */
    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdFailedToLoad(AdError adError) {
        y10.zze("Custom event adapter called onAdFailedToLoad.");
        ((MediationBannerListener) this.delegate).onAdFailedToLoad((CustomEventAdapter) this.source, adError);
    }
}
