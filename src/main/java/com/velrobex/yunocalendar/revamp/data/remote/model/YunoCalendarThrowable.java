package com.velrobex.yunocalendar.revamp.data.remote.model;

/**
 * An error reported by the app's server, with its error code and a title for the alert.
 */
public class YunoCalendarThrowable extends Exception {

    private final int errorCode;

    private final String errorTitle;

    public YunoCalendarThrowable(int errorCode, String errorTitle, String message) {
        super(message);
        this.errorCode = errorCode;
        this.errorTitle = errorTitle;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorTitle() {
        return errorTitle;
    }
}
