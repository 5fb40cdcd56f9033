/*
 * Registers a receiver without exporting it, and marks a View as important for autofill.
 */
package app.autofill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

public final class AutofillViewCompat {
    public static void registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void setImportantForAutofill(View view) {
        // Value 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the view is reported to autofill
        // services.
        view.setImportantForAutofill(1);
    }
}
