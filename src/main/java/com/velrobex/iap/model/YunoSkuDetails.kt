/*
 * Holds one store product's listing, with display prices and micro-unit amounts, currency, text,
 * subscription periods and introductory offer, as a serializable value that sorts one-time
 * products before subscriptions.
 */
package com.velrobex.iap.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when the input omits any key.
 */
@Serializable
data class YunoSkuDetails(
    val productId: String = "",
    val isSubscription: Boolean = false,
    val price: String = "",
    val priceAmountMicros: Long = 0L,
    val currency: String = "",
    val originalPrice: String = "",
    val originalPriceAmountMicros: Long = 0L,

    val title: String = "",
    val description: String = "",
    val subscriptionPeriod: String = "",
    val subscriptionFreeTrialPeriod: String = "",

    val introductoryPrice: String = "",
    val introductoryPriceAmountMicros: Long = 0L,
    val introductoryPricePeriod: String = "",
    val introductoryPriceCycles: Int = 0,
) : Comparable<YunoSkuDetails> {
    // Same kind: cheaper first; otherwise subscriptions sort after one-time products.
    override fun compareTo(other: YunoSkuDetails): Int {
        return if (isSubscription == other.isSubscription) {
            // Compares only micro amounts and ignores currency, so 990000 sorts before 1990000;
            // equal amounts give 0.
            priceAmountMicros.compareTo(other.priceAmountMicros)
        } else if (isSubscription && !other.isSubscription) {
            1
        } else {
            -1
        }
    }
}
