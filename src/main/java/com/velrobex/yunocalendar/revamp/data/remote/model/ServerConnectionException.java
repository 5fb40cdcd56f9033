/*
 * Checked exception for server failures. The Context constructor reads its message from the
 * common_server_connection_error string resource.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import android.content.Context;

import com.velrobex.francecalendar.R;

public class ServerConnectionException extends Exception{
    public ServerConnectionException() {
    }

    public ServerConnectionException(String message) {
        super(message);
    }

    public ServerConnectionException(Context context){
        super(context.getString(R.string.common_server_connection_error));
    }
}
