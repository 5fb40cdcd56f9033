package com.velrobex.yunocalendar.revamp.data.remote.model;

/**
 * The server did not accept the user's credentials or session.
 */
public class AuthenticationThrowable extends YunoCalendarThrowable {

    public AuthenticationThrowable(int errorCode, String errorTitle, String message) {
        super(errorCode, errorTitle, message);
    }
}
