/*
 * With a null receiver nothing is registered, and the call returns the last sticky Intent matching
 * the filter, or null if there is none.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class StickyReceiverCompat {
    public static Intent registerStickyReceiver(Context context, IntentFilter intentFilter) {
        return context.registerReceiver((BroadcastReceiver) null, intentFilter, 4);
    }
}
