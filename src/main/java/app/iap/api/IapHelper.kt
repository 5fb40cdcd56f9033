package app.iap.api

import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.StateFlow

/**
 * In-app purchases of the app: which products are owned, purchase, check and consume. Screens
 * hand it their activity while they are in front.
 */
interface IapHelper {

    /** Product id to owned; null until the purchases are first known. */
    val purchasesFlow: StateFlow<Map<String, Boolean>?>

    fun setActivity(activity: ComponentActivity)

    /** Whether the helper was initialised with the app's products and key. */
    fun isConfigured(): Boolean

    fun onPause()

    /** Refreshes the purchases: from the store when [autoRestore], else from the cache first. */
    fun onResume(activity: ComponentActivity, autoRestore: Boolean)

    fun onDestroy()

    fun launchPurchase(activity: ComponentActivity, productId: String, callback: PurchaseCallback)

    fun checkPurchaseRecord(activity: ComponentActivity, productId: String, callback: VerifyCallback, verifyFlag: Boolean)

    fun checkPurchase(activity: ComponentActivity, productId: String, callback: VerifyCallback)

    fun consumePurchase(activity: ComponentActivity, productId: String, callback: ConsumeCallback)

    fun getPurchasesStateFlow(): StateFlow<Map<String, Boolean>?> = purchasesFlow

    fun onCreate(activity: ComponentActivity) = setActivity(activity)

    fun init(activity: ComponentActivity) = setActivity(activity)

    /** Play Billing reports purchases through its own listener, so there is nothing to do here. */
    fun onActivityResult() {}

    /** Purchases are restored from the store when the helper is configured. */
    fun isAutoRestorePurchases(): Boolean = isConfigured()

    /** Checks the purchase record of [skuToListenFor], with its token, for [purchaseRecordCallback]. */
    fun queryPurchaseRecord(
        activity: ComponentActivity,
        skuToListenFor: String,
        purchaseRecordCallback: iap.PurchaseRecordListener,
    ) {
        checkPurchaseRecord(activity, skuToListenFor, object : VerifyCallback {
            override fun onPurchaseVerified(orderId: String, purchaseJson: String, isPurchased: Boolean) =
                purchaseRecordCallback.onRecordRetrieved(skuToListenFor, orderId, isPurchased)

            override fun onPurchaseChecked(orderId: String, isPurchased: Boolean) =
                purchaseRecordCallback.onRecordStatusRetrieved(skuToListenFor, isPurchased)

            override fun onError(t: Throwable) = purchaseRecordCallback.onRecordCheckFailed(t)
        }, true)
    }

    /** Checks the purchase record of [productId], with its token, for [listener]. */
    fun checkPurchaseRecord(activity: ComponentActivity, productId: String, listener: billing.PurchaseRecordListener) {
        checkPurchaseRecord(activity, productId, object : VerifyCallback {
            override fun onPurchaseVerified(orderId: String, purchaseJson: String, isPurchased: Boolean) =
                listener.onDetailedPurchaseRecordRetrieved(productId, orderId, isPurchased)

            override fun onPurchaseChecked(orderId: String, isPurchased: Boolean) =
                listener.onPurchaseRecordRetrieved(orderId, isPurchased)

            override fun onError(t: Throwable) = listener.onPurchaseRecordCheckFailed(t)
        }, true)
    }
}
