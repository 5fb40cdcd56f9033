/*
 * Forwards a map of purchase flags to the helper's repository sync inside a suspend call.
 */
package app.iap

class PurchasesRetrievedContinuation(
    private val helper: GoogleIapHelper,
    private val purchases2: Map<String, Boolean>
) {
    suspend fun invokeSuspend() {
        helper.iapRepository.sync(purchases2)
    }
}
