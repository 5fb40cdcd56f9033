/*
 * Empty marker type for the fetch callback; PromoAppFetcher casts it to PromoAppActivityHost to
 * reach the activity.
 */
package com.velrobex.promoapp;

public interface PromoAppCallback {
}
