package app.iap.api

/** Result of consuming a purchase: the consumed purchase token, or the failure. */
interface ConsumeCallback {
    fun onSuccess(purchaseToken: String)

    fun onError(t: Throwable)
}
