/*
 * Dialog button listener that cancels the pending WebView SSL error, so the load with the rejected
 * certificate does not continue.
 */
package com.velrobex.yunocalendar.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslCancelListener implements DialogInterface.OnClickListener{

    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
