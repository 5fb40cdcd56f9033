package app.iap.api

/**
 * Result of a purchase check: with the purchase JSON when the signature was asked for
 * ([onPurchaseVerified]), else only whether it is owned ([onPurchaseChecked]), or the failure.
 */
interface VerifyCallback {
    fun onPurchaseVerified(orderId: String, purchaseJson: String, isPurchased: Boolean)

    fun onPurchaseChecked(orderId: String, isPurchased: Boolean)

    fun onError(t: Throwable)
}
