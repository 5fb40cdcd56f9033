/*
 * Checked exception for network failures. The Context constructor takes its message from the
 * network_error string resource, resolved for the current configuration.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import android.content.Context;

import com.velrobex.francecalendar.R;

public class NetworkConnectionException extends Exception{
    public NetworkConnectionException() {
    }

    public NetworkConnectionException(String message) {
        super(message);
    }

    public NetworkConnectionException(Context context){
        super(context.getString(R.string.network_error));
    }
}
