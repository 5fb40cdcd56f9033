package app.iap

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Receives what the Play Billing client reports: product details, the owned purchases, errors,
 * and that billing can't be had on this device.
 */
interface BillingHelperListener {
    fun onSkuDetailsRetrieved(skuDetailsMap: Map<String, SkuDetails>)

    fun onProductDetailsRetrieved(productDetailsMap: Map<String, ProductDetails>)

    fun onPurchasesUpdated(purchaseArrayList: ArrayList<Purchase>)

    fun onError(message: String)

    fun onGmsUnavailable()
}

/**
 * Play Billing client of the app's one-time products. Once connected it loads the details of
 * [skus] and [products] and, when [configured], the owned purchases. Without a store (billing
 * unavailable) it reports that nothing is owned.
 */
class BillingHelper(
    context: Context,
    private val skus: List<String>,
    private val products: List<String>,
    var listener: BillingHelperListener,
    private val configured: Boolean,
) {

    /** Tokens already sent to be consumed, so one purchase is consumed once. */
    var tokensToBeConsumed: MutableSet<String>? = null

    private var connected = false
    private var unavailable = false

    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> listener.onPurchasesUpdated(ArrayList(purchases.orEmpty()))
            BillingClient.BillingResponseCode.USER_CANCELED -> listener.onError("Purchase cancelled.")
            else -> listener.onError(result.debugMessage.ifEmpty { "Billing error ${result.responseCode}" })
        }
    }

    val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        startConnection {
            queryDetails()
            if (configured) queryPurchases()
        }
    }

    private fun startConnection(onConnected: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true
                    unavailable = false
                    onConnected()
                } else {
                    // No store to ask: nothing is owned.
                    unavailable = true
                    listener.onPurchasesUpdated(ArrayList())
                }
            }

            override fun onBillingServiceDisconnected() {
                connected = false
            }
        })
    }

    /**
     * Runs [request] on the connected client, connecting first when needed. When billing is
     * unavailable on the device the listener hears so instead.
     */
    fun executeServiceRequest(request: () -> Unit) {
        when {
            connected && billingClient.isReady -> request()
            unavailable -> listener.onGmsUnavailable()
            else -> startConnection(request)
        }
    }

    private fun queryDetails() {
        if (skus.isNotEmpty()) {
            val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.INAPP).build()
            billingClient.querySkuDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onSkuDetailsRetrieved(details.orEmpty().associateBy { it.sku })
                } else {
                    listener.onError(result.debugMessage)
                }
            }
        }
        if (products.isNotEmpty()) {
            val productList = products.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            billingClient.queryProductDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onProductDetailsRetrieved(details.associateBy { it.productId })
                } else {
                    listener.onError(result.debugMessage)
                }
            }
        }
    }

    /** Asks the store for the owned one-time purchases; the listener gets them. */
    fun queryPurchases() {
        executeServiceRequest {
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            billingClient.queryPurchasesAsync(params) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onPurchasesUpdated(ArrayList(purchases))
                } else {
                    listener.onError(result.debugMessage)
                }
            }
        }
    }

    /**
     * Restores what the user bought earlier. The store's current list of owned purchases is the
     * history that counts, so this asks for that list.
     */
    fun queryPurchaseHistory() = queryPurchases()

    /** Starts buying [productDetails]; a subscription uses its first offer. */
    fun launchProductPurchase(activity: Activity, isSubscription: Boolean, productDetails: ProductDetails) {
        executeServiceRequest {
            val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
            if (isSubscription) {
                productDetails.subscriptionOfferDetails?.firstOrNull()?.let { detailsParams.setOfferToken(it.offerToken) }
            }
            val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(detailsParams.build())).build()
            reportFailure(billingClient.launchBillingFlow(activity, flowParams))
        }
    }

    /** Starts buying the product of [skuDetails]. */
    fun launchSkuPurchase(activity: Activity, skuDetails: SkuDetails) {
        executeServiceRequest {
            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            reportFailure(billingClient.launchBillingFlow(activity, flowParams))
        }
    }

    private fun reportFailure(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            listener.onError(result.debugMessage.ifEmpty { "Billing error ${result.responseCode}" })
        }
    }
}
