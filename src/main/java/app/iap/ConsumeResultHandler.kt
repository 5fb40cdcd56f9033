package app.iap

import app.iap.api.ConsumeCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.ads.pg0

/**
 * Answers one consume request of [helper] to [callback], and frees the purchase token for a later
 * consume once the store has answered.
 */
class ConsumeResultHandler(
    private val callback: ConsumeCallback,
    private val helper: GoogleIapHelper,
) {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        pg0.j?.tokensToBeConsumed?.remove(purchaseToken)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            callback.onSuccess(purchaseToken)
        } else {
            helper.onError(billingResult.debugMessage.ifEmpty { "Consume failed: ${billingResult.responseCode}" })
        }
    }

    fun onError(t: Throwable) {
        callback.onError(t)
    }
}
