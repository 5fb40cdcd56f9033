package com.velrobex.yunocalendar.eventbus;

/**
 * Posted when the login state changed, with the message to show the user.
 */
public class ShowLoginStateEvent {

    private final String message;

    public ShowLoginStateEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
