package app.iap.api

/** Result of a purchase: the order id of the owned product, or the failure. */
interface PurchaseCallback {
    fun onSuccess(orderId: String)

    fun onError(t: Throwable)
}
