package iap

/**
 * Answer of a purchase-record query for one product: the record with its purchase token, or only
 * whether it is owned, or the failure.
 */
interface PurchaseRecordListener {
    fun onRecordRetrieved(sku: String, purchaseToken: String, isPurchased: Boolean)

    fun onRecordCheckFailed(t: Throwable)

    fun onRecordStatusRetrieved(sku: String, isPurchased: Boolean)
}
