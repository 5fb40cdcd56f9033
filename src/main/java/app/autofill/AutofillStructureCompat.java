/*
 * Wraps two platform calls: it registers a DynamicReceiver without exporting it, and it sets a
 * node's AutofillId together with a virtual child id.
 */
package app.autofill;

import android.content.Context;
import android.content.IntentFilter;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import receivers.DynamicReceiver;

public final class AutofillStructureCompat {
    public static void registerReceiverNotExported(Context context, DynamicReceiver dynamicReceiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, which keeps broadcasts from other apps out.
        context.registerReceiver(dynamicReceiver, intentFilter, 4);
    }

    public static void setAutofillId(ViewStructure viewStructure, AutofillId autofillId, int virtualId) {
        viewStructure.setAutofillId(autofillId, virtualId);
    }
}
