package com.velrobex.yunocalendar.eventbus;

/**
 * Posted when a full-screen image has loaded, so its zoom animation can play.
 */
public class ShowZoomImageAnimation {
}
