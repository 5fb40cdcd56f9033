package billing

/**
 * Answer of a purchase-record check for one product: the verified record (product and token), the
 * plain record (token only), or the failure.
 */
interface PurchaseRecordListener {
    fun onDetailedPurchaseRecordRetrieved(skuPurchased: String, purchaseToken: String, purchasedSucceeded: Boolean)

    fun onPurchaseRecordRetrieved(purchaseToken: String, purchasedSucceeded: Boolean)

    fun onPurchaseRecordCheckFailed(e: Throwable)
}
