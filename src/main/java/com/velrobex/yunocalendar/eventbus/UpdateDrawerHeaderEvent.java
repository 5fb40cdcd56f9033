package com.velrobex.yunocalendar.eventbus;

/**
 * Posted when the signed-in user changed, so the drawer header shows the current profile.
 */
public class UpdateDrawerHeaderEvent {
}
