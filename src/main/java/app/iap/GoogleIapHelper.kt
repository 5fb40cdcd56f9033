/*
 * Connects a billing helper to the app's IapHelper interface. It keeps the product details, SKU
 * details and purchases that the helper reports, and turns them into per-product owned flags that
 * are published on purchasesFlow and saved through iapRepository. Each request method
 * (launchPurchase, checkPurchaseRecord, consumePurchase) records the activity and product id and
 * sets one callback while clearing the other two. This lets the asynchronous listener methods
 * below tell which request a later result answers. If no helper is held in pg0.j, a request builds
 * one and fails at once, so callers retry once data has loaded.
 */
package app.iap

import android.content.Context
import android.util.Base64
import androidx.activity.ComponentActivity
import app.core.AppCoroutines
import app.iap.api.ConsumeCallback
import app.iap.api.IapHelper
import app.iap.api.PurchaseCallback
import app.iap.api.VerifyCallback
import app.util2.Logger2
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.internal.ads.pg0
import com.velrobex.francecalendar.R
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GoogleIapHelper(
    val iapRepository: PurchaseSyncer
) : IapHelper, BillingHelperListener {

    companion object Companion
    /**
     * Base64 text of an X.509-encoded RSA public key, taken from initialize. While it is null,
     * isSignatureValid returns false, so no purchase reported through onPurchasesUpdated can count
     * as owned.
     */
    private var publicKey: String? = null
    /**
     * Set to true only by initialize; nothing in this class sets it back to false. It is passed to
     * every BillingHelper this class builds, and it also decides how onResume refreshes purchases.
     */
    private var configured = false
    /**
     * Latest details pushed by the helper. These maps stay null until the first retrieval
     * callback. launchPurchase uses the SKU map only while the product map is still null.
     */
    private var skuDetailsMap: Map<String, SkuDetails>? = null
    private var productDetailsMap: Map<String, ProductDetails>? = null
    /**
     * Latest purchase list from onPurchasesUpdated. checkPurchaseRecord and consumePurchase answer
     * from this list without a new query. It is reset to null after a consume and after a helper
     * is rebuilt, so the next request has to wait for a fresh list.
     */
    private var purchases: List<Purchase>? = null
    /**
     * Product the current request is about. The listener methods compare purchase and detail
     * entries against this id.
     */
    private var productId: String? = null
    /**
     * Copied from verifyFlag in checkPurchaseRecord. In verify mode, onPurchasesUpdated uses it to
     * choose between onPurchaseVerified, which also passes the purchase JSON, and
     * onPurchaseChecked.
     */
    private var verifySignature = false
    private var activity: ComponentActivity? = null
    /**
     * Each request method sets exactly one of these three callbacks and nulls the other two, so at
     * most one is non-null. onError and onGmsUnavailable check them in the order verify, purchase,
     * consume to route a failure.
     */
    private var purchaseCallback: PurchaseCallback? = null
    private var verifyCallback: VerifyCallback? = null
    private var consumeCallback: ConsumeCallback? = null
    /**
     * Maps product id to owned. Null means nothing has been loaded yet. Every writer copies the
     * current map, changes entries and assigns the new map. StateFlow drops a value equal to the
     * current one, so an update that changes no flag emits nothing.
     */
    private val _purchasesMapMutableStateFlow = MutableStateFlow<Map<String, Boolean>?>(null)
    private val _purchasesMapStateFlow = _purchasesMapMutableStateFlow.asStateFlow()
    override val purchasesFlow: StateFlow<Map<String, Boolean>?>
        get() = _purchasesMapStateFlow

    /**
     * Stores the SKU details. If a purchase request is still waiting and its activity is alive, it
     * restarts that purchase. Product details take priority over SKU details. If neither map has
     * the id, the purchase callback gets an error.
     */
    override fun onSkuDetailsRetrieved(
        skuDetailsMap: Map<String, SkuDetails>
    ) {
        this.skuDetailsMap = skuDetailsMap
        Logger2.log("onSkuDetailsRetrieved: " +
                " size: ${skuDetailsMap.size} " +
                " json: $skuDetailsMap")
        val currentActivity = activity
        // The purchase flow is launched against this activity, so the method stops when the
        // activity is gone, destroyed or finishing. The request then stays registered for a later
        // retrieval.
        if (currentActivity == null || currentActivity.isDestroyed || currentActivity.isFinishing) {
            return
        }
        if (purchaseCallback != null) {
            if (!productId.isNullOrBlank()) {
                if (productDetailsMap!!.containsKey(productId)) {
                    // The boolean is true when the product details carry subscriptionOfferDetails,
                    // and false for details without them.
                    pg0.j?.launchProductPurchase(
                        activity!!, productDetailsMap!![productId]?.subscriptionOfferDetails != null, productDetailsMap!![productId]!!)
                }
                else if (this.skuDetailsMap!!.containsKey(productId)) {
                    pg0.j?.launchSkuPurchase(activity!!, this.skuDetailsMap!![productId]!!)
                } else {
                    purchaseCallback!!.onError(Throwable("Product not available."))
                }
            }
        }
    }

    /**
     * Mirror of onSkuDetailsRetrieved for product details. Whichever map arrives second can start
     * a purchase that is still waiting, because productId and purchaseCallback stay set until
     * another request replaces them.
     */
    override fun onProductDetailsRetrieved(
        productDetailsMap: Map<String, ProductDetails>
    ) {
        this.productDetailsMap = productDetailsMap
        Logger2.log("onSkuDetailsRetrieved: " +
                " size: ${productDetailsMap.size} " +
                " json: $productDetailsMap")
        val currentActivity = activity
        if (currentActivity == null || currentActivity.isDestroyed || currentActivity.isFinishing) {
            return
        }
        if (purchaseCallback != null) {
            if (!productId.isNullOrBlank()) {
                if (this.productDetailsMap!!.containsKey(productId)) {
                    pg0.j?.launchProductPurchase(
                        activity!!, this.productDetailsMap!![productId]?.subscriptionOfferDetails != null, this.productDetailsMap!![productId]!!)
                } else if (skuDetailsMap!!.containsKey(productId)) {
                    pg0.j?.launchSkuPurchase(activity!!, skuDetailsMap!![productId]!!)
                } else {
                    purchaseCallback!!.onError(Throwable("Product not available."))
                }
            }
        }
    }

    override fun onPause() {}

    /**
     * When configured, it asks the helper for purchases again. Otherwise it first tries the
     * repository's cached result: it publishes that map on purchasesFlow and saves it back. It
     * only queries the helper when there is no cached result.
     */
    override fun onResume(
        activity: ComponentActivity,
        configured: Boolean
    ) {
        if (configured) {
            pg0.j!!.queryPurchases()
        } else {
            AppCoroutines.scope().launch {
                iapRepository.getCachedResult()?.let {
                    _purchasesMapMutableStateFlow.update { _ ->
                        it.purchasesMap
                    }
                    AppCoroutines.scope().launch {
                        iapRepository.savePurchases(it.purchasesMap)
                    }
                } ?: run {
                    pg0.j!!.queryPurchases()
                }
            }
        }
    }

    /**
     * Starts a purchase from details that are already loaded. Example: if productDetailsMap is
     * {"pro": …} and the id "coins" exists only in skuDetailsMap, the caller gets "Product not
     * available.", because the SKU map is read only while the product map is null. The chosen
     * callback is kept so a later onPurchasesUpdated can report the outcome.
     */
    override fun launchPurchase(
        activity: ComponentActivity,
        productId: String,
        callback: PurchaseCallback
    ) {
        this.activity = activity
        this.productId = productId
        this.purchaseCallback = callback
        this.verifyCallback = null
        this.consumeCallback = null
        pg0.j?.let {
            val productDetailsMap = productDetailsMap
            val skuDetailsMap = skuDetailsMap
            if (productDetailsMap != null) {
                if (productDetailsMap.containsKey(productId)) {
                    it.launchProductPurchase(activity, productDetailsMap[productId]?.subscriptionOfferDetails != null, productDetailsMap[productId]!!)
                } else {
                    callback.onError(Throwable("Product not available."))
                }
            }
            else if (skuDetailsMap != null) {
                if (skuDetailsMap.containsKey(productId)) {
                    it.launchSkuPurchase(activity, skuDetailsMap[productId]!!)
                } else {
                    callback.onError(Throwable("Product not available."))
                }
            }
            else {
                // Neither map has arrived yet. The callback stays registered, so when details
                // arrive the retrieval handlers launch the purchase for this same productId, even
                // though this error has already been reported.
                callback.onError(Throwable("Fetching products..."))
            }
        } ?: run {
            // No helper is available. The code builds a BillingHelper from the SKU and product
            // lists saved in pg0.h and pg0.i (an empty list when unset), with this class as
            // listener. It clears the cached data and fails the request, which the caller repeats
            // once the helper has loaded.
            val isConfigured = configured
            val billingHelper = pg0.j
            if (billingHelper == null) {
                pg0.j = BillingHelper(
                    activity,
                    pg0.h ?: listOf(),
                    pg0.i ?: listOf(),
                    this,
                    isConfigured
                )
            } else {
                billingHelper.listener = this
            }
            skuDetailsMap = null
            purchases = null
            callback.onError(Throwable(activity.getString(R.string.error_occurred)))
        }
    }

    /**
     * Sends a helper error to whichever request is active, in the order verify, purchase, consume.
     * When no callback is set, the message is dropped.
     */
    override fun onError(
        message: String
    ) {
        if (verifyCallback != null) {
            verifyCallback?.onError(Throwable(message))
        }
        else if (purchaseCallback != null) {
            purchaseCallback?.onError(Throwable(message))
        }
        else {
            consumeCallback?.onError(Throwable(message))
        }
    }

    override fun isConfigured() = configured

    /**
     * Must run before the request methods; otherwise they only build a helper and fail. The SKU
     * and product lists are saved in pg0.h and pg0.i so any helper rebuilt later uses the same
     * lists. A new helper always replaces the one held in pg0.j.
     */
    fun initialize(
        context: Context,
        skus: List<String>,
        products: List<String>,
        billingServicePublicKey: String?,
        billingServicePublicKeyBase64Part: String?
    ) {
        publicKey = billingServicePublicKeyBase64Part
        configured = true
        pg0.h = skus
        pg0.i = products
        pg0.j = BillingHelper(
            context,
            skus,
            products,
            this,
            true
        )
    }

    override fun setActivity(activity: ComponentActivity) {
        this.activity = activity
    }


    /**
     * Decodes the stored key as an X.509 RSA public key. It then checks the purchase's Base64
     * signature as SHA1withRSA over the UTF-8 bytes of originalJson. Any exception, such as bad
     * Base64, a malformed key or a bad signature encoding, yields false.
     */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        val base64PublicKey = publicKey ?: return false
        return try {
            val keyFactory = KeyFactory.getInstance("RSA")
            val decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT)
            val key = keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
            val signatureVerifier = Signature.getInstance("SHA1withRSA")
            signatureVerifier.initVerify(key)
            signatureVerifier.update(purchase.originalJson.toByteArray(StandardCharsets.UTF_8))
            signatureVerifier.verify(Base64.decode(purchase.signature, Base64.DEFAULT))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Handles a fresh purchase list in one of three modes, chosen by the active callback. Verify
     * mode and purchase mode update and report only the requested productId, and leave other
     * products' flags unchanged. With neither callback set, or with a blank productId, every
     * product in the list is written into the owned map.
     */
    override fun onPurchasesUpdated(purchaseArrayList: ArrayList<Purchase>) {
        purchases = purchaseArrayList
        if (verifyCallback != null && !productId.isNullOrBlank()) {
            //verify mode
            var productFound = false
            for (i in 0 until purchaseArrayList.size) {
                for (j in 0 until purchaseArrayList[i].products.size) {
                    if (purchaseArrayList[i].products[j] == productId) {
                        val isPurchased =
                            purchaseArrayList[i].purchaseState == Purchase.PurchaseState.PURCHASED &&
                                    isSignatureValid(purchaseArrayList[i])
                        val purchasesMapMutableStateFlowCopy =
                            _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                        purchasesMapMutableStateFlowCopy[productId!!] = isPurchased
                        _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                        Logger2.log("_purchasesMapMutableStateFlow.update: $purchasesMapMutableStateFlowCopy")
                        AppCoroutines.scope().launch {
                            iapRepository.savePurchases(purchasesMapMutableStateFlowCopy)
                        }
                        //return purchase state
                        if (verifySignature) {
                            verifyCallback!!.onPurchaseVerified(
                                purchaseArrayList[i].orderId ?: "",
                                purchaseArrayList[i].originalJson,
                                isPurchased
                            )
                        } else {
                            verifyCallback!!.onPurchaseChecked(
                                purchaseArrayList[i].orderId ?: "",
                                isPurchased
                            )
                        }
                        productFound = true
                        break
                    }
                }
            }

            // No purchase lists the product, so it is recorded as not owned and reported with an
            // empty order id.
            if (!productFound) {
                val purchasesMapMutableStateFlowCopy =
                    _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                purchasesMapMutableStateFlowCopy[productId!!] = false
                _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                Logger2.log("_purchasesMapMutableStateFlow.update: $purchasesMapMutableStateFlowCopy")
                AppCoroutines.scope().launch {
                    iapRepository.savePurchases(purchasesMapMutableStateFlowCopy)
                }
                //return not purchased
                verifyCallback!!.onPurchaseChecked("", false)
            }
            return
        }
        if (purchaseCallback != null && !productId.isNullOrBlank()) {
            //purchase mode
            var productFound = false
            for (i in 0 until purchaseArrayList.size) {
                for (j in 0 until purchaseArrayList[i].products.size) {
                    if (purchaseArrayList[i].products[j] == productId) {
                        // A PENDING purchase, or a purchase whose signature fails, counts as not
                        // owned and reaches the caller as the "Pending" error below.
                        val isPurchased =
                            purchaseArrayList[i].purchaseState == Purchase.PurchaseState.PURCHASED &&
                                    isSignatureValid(purchaseArrayList[i])
                        val purchasesMapMutableStateFlowCopy =
                            _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                        purchasesMapMutableStateFlowCopy[productId!!] = isPurchased
                        _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                        Logger2.log("_purchasesMapMutableStateFlow.update: $purchasesMapMutableStateFlowCopy")
                        AppCoroutines.scope().launch {
                            iapRepository.savePurchases(purchasesMapMutableStateFlowCopy)
                        }
                        productFound = true                            //return purchase state
                        if (isPurchased) {
                            purchaseCallback!!.onSuccess(purchaseArrayList[i].orderId ?: "")
                        } else {
                            purchaseCallback!!
                                .onError(Throwable("Item is not purchased. Purchase State: Pending"))
                        }
                        break
                    }
                }
                // This stops the outer loop too, so only the first purchase listing the product
                // decides the result.
                if (productFound) {
                    break
                }
            }

            if (!productFound) {
                val purchasesMapMutableStateFlowCopy = _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                purchasesMapMutableStateFlowCopy[productId!!] = false
                _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                Logger2.log("_purchasesMapMutableStateFlow.update: $purchasesMapMutableStateFlowCopy")
                AppCoroutines.scope().launch {
                    iapRepository.savePurchases(purchasesMapMutableStateFlowCopy)
                }
                purchaseCallback!!.onError(Throwable("Item is not found in list of purchased products."))
            }
            return
        }
        // Merge mode. Example: the previous map is {a=true, b=true} and the list holds one pending
        // purchase with products [a, c]. The result is {a=false, b=true, c=false}. Products
        // missing from the list keep their old flag. When several purchases list the same product,
        // the last one in the list wins.
        val purchasesMapMutableStateFlowCopy: MutableMap<String, Boolean> =
            _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
        for (i in 0 until purchaseArrayList.size) {
            for (j in 0 until purchaseArrayList[i].products.size) {
                purchasesMapMutableStateFlowCopy[
                        purchaseArrayList[i].products[j]
                ] =
                    purchaseArrayList[i].purchaseState == Purchase.PurchaseState.PURCHASED &&
                            isSignatureValid(purchaseArrayList[i])
            }
        }
        _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
        Logger2.log("_purchasesMapMutableStateFlow.update: $purchasesMapMutableStateFlowCopy")
        AppCoroutines.scope().launch {
            iapRepository.savePurchases(
                purchasesMapMutableStateFlowCopy
            )
        }
    }

    /**
     * Answers from the cached purchase list instead of running a new query. The first purchase
     * listing productId decides the result. Only a PURCHASED state with a good signature gives
     * true; all other states record false. The result is reported through onPurchaseVerified when
     * verifyFlag is set, and through onPurchaseChecked otherwise.
     */
    override fun checkPurchaseRecord(
        activity: ComponentActivity,
        productId: String,
        callback: VerifyCallback,
        verifyFlag: Boolean
    ) {
        this.activity = activity
        this.productId = productId
        this.verifySignature = verifyFlag
        this.purchaseCallback = null
        this.consumeCallback = null
        this.verifyCallback = callback
        pg0.j?.let {
            purchases?.let {
                var productFound = false
                for (i in it.indices) {
                    for (j in 0 until it[i].products.size) {
                        if (it[i].products[j] == productId) {
                            productFound = true
                            val purchasePayload = it[i].originalJson
                            if (it[i].purchaseState == Purchase.PurchaseState.PURCHASED) {
                                Logger2.log("inAppPurchaseData Purchase.PurchaseState.PURCHASED: $purchasePayload")
                                val signature = it[i].signature
                                val inAppPurchaseData = purchasePayload
                                val base64PublicKey = publicKey!!

                                // Check the purchase data against its signature with the app's RSA public key
                                val purchaseState = try {
                                    val keyFactory = KeyFactory.getInstance("RSA")
                                    val decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT)
                                    val key = keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
                                    val signatureVerifier = Signature.getInstance("SHA1withRSA")
                                    signatureVerifier.initVerify(key)
                                    signatureVerifier.update(inAppPurchaseData.toByteArray(StandardCharsets.UTF_8))
                                    signatureVerifier.verify(Base64.decode(signature, Base64.DEFAULT))
                                } catch (e: RuntimeException) {
                                    throw e
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    false
                                }

                                val purchasesMapMutableStateFlowCopy =
                                    _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                                purchasesMapMutableStateFlowCopy[productId] = purchaseState
                                _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                                Logger2.log("_purchasesMapMutableStateFlow.update: $purchasesMapMutableStateFlowCopy")
                                AppCoroutines.scope().launch {
                                    iapRepository.savePurchases(
                                        purchasesMapMutableStateFlowCopy
                                    )
                                }

                                if (verifyFlag) {
                                    callback.onPurchaseVerified(
                                        it[i].orderId ?: "",
                                        it[i].originalJson ?: "",
                                        purchaseState
                                    )
                                } else {
                                    callback.onPurchaseChecked(
                                        it[i].orderId ?: "",
                                        purchaseState
                                    )
                                }
                            } else if (it[i].purchaseState == Purchase.PurchaseState.PENDING) {
                                Logger2.log("inAppPurchaseData Purchase.PurchaseState.PENDING: $purchasePayload")
                                val purchasesMapMutableStateFlowCopy =
                                    _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                                purchasesMapMutableStateFlowCopy[productId] = false
                                _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                                Logger2.log("_purchasesMapMutableStateFlow.update: $purchasesMapMutableStateFlowCopy")
                                AppCoroutines.scope().launch {
                                    iapRepository.savePurchases(
                                        purchasesMapMutableStateFlowCopy
                                    )
                                }
                                if (verifyFlag) {
                                    callback.onPurchaseVerified(
                                        it[i].orderId ?: "",
                                        it[i].originalJson ?: "",
                                        false
                                    )
                                } else {
                                    callback.onPurchaseChecked(
                                        it[i].orderId ?: "",
                                        false
                                    )
                                }
                            } else if (it[i].purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                                Logger2.log("inAppPurchaseData Purchase.PurchaseState.UNSPECIFIED_STATE: $purchasePayload")
                                val purchasesMapMutableStateFlowCopy =
                                    _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                                purchasesMapMutableStateFlowCopy[productId] = false
                                _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                                Logger2.log("_purchasesMapMutableStateFlow.update: $purchasesMapMutableStateFlowCopy")
                                AppCoroutines.scope().launch {
                                    iapRepository.savePurchases(
                                        purchasesMapMutableStateFlowCopy
                                    )
                                }
                                if (verifyFlag) {
                                    //return unspecified state
                                    callback.onPurchaseVerified(
                                        it[i].orderId ?: "",
                                        it[i].originalJson ?: "",
                                        false
                                    )
                                } else {
                                    //return not purchased
                                    callback.onPurchaseChecked(
                                        it[i].orderId ?: "",
                                        false
                                    )
                                }
                            } else {
                                Logger2.log("inAppPurchaseData Purchase.PurchaseState ${it[i].purchaseState}: $purchasePayload")
                                val purchasesMapMutableStateFlowCopy =
                                    _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                                purchasesMapMutableStateFlowCopy[productId] = false
                                _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                                Logger2.log("_purchasesMapMutableStateFlow.update: $purchasesMapMutableStateFlowCopy")
                                AppCoroutines.scope().launch {
                                    iapRepository.savePurchases(
                                        purchasesMapMutableStateFlowCopy
                                    )
                                }
                                if (verifyFlag) {
                                    //return not purchased
                                    callback.onPurchaseVerified(
                                        it[i].orderId ?: "",
                                        it[i].originalJson ?: "",
                                        false
                                    )
                                } else {
                                    //return not purchased
                                    callback.onPurchaseChecked(
                                        it[i].orderId ?: "",
                                        false
                                    )
                                }
                            }
                            break
                        }
                    }
                }


                // The product is absent from the cached list. It is recorded as not owned and
                // reported with empty order id and JSON.
                if (!productFound) {
                    val purchasesMapMutableStateFlowCopy =
                        _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                    purchasesMapMutableStateFlowCopy[productId] = false
                    _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                    Logger2.log("_purchasesMapMutableStateFlow.update: $purchasesMapMutableStateFlowCopy")
                    AppCoroutines.scope().launch {
                        iapRepository.savePurchases(
                            purchasesMapMutableStateFlowCopy
                        )
                    }
                    //return not purchased
                    if (verifyFlag) {
                        callback.onPurchaseVerified(
                            "",
                            "",
                            false
                        )
                    } else {
                        callback.onPurchaseChecked("", false)
                    }
                }

            } ?: run {
                if (!configured) {
                    it.queryPurchaseHistory()
                } else {
                    callback.onError(Throwable("Getting user purchase history..."))
                }
            }
        } ?: run {
            val isConfigured = configured
            val billingHelper = pg0.j
            if (billingHelper == null) {
                pg0.j = BillingHelper(
                    activity, pg0.h ?: listOf(),
                    pg0.i ?: listOf(), this, isConfigured
                )
            } else {
                billingHelper.listener = this
            }
            skuDetailsMap = null
            purchases = null
            callback.onError(Throwable(activity.getString(R.string.error_occurred)))
        }
    }

    /**
     * Same check without returning the purchase JSON, because verifyFlag false routes the answer
     * to onPurchaseChecked.
     */
    override fun checkPurchase(
        activity: ComponentActivity,
        productId: String,
        callback: VerifyCallback
    ) {
        checkPurchaseRecord(
       activity,
       productId,
       callback,
       false
        )
    }

    /**
     * Consumes the first cached purchase that lists productId. The purchase token goes into the
     * helper's tokensToBeConsumed set before consumeAsync runs through executeServiceRequest.
     * ConsumeResultHandler later receives the response with the callback. The owned flag is set to
     * false and the cache is cleared right away, without waiting for that response.
     */
    override fun consumePurchase(
        activity: ComponentActivity,
        productId: String,
        callback: ConsumeCallback
    ) {
        this.activity = activity
        this.productId = productId
        this.purchaseCallback =null
        this.consumeCallback = callback
        this.verifyCallback = null
        pg0.j?.let { billingHelper ->
            purchases?.let {
                for (i in it.indices) {
                    for (j in 0 until it[i].products.size) {
                        if (it[i].products[j] == productId) {
                            val purchase = it[i]
                            val consumeResultHandler = ConsumeResultHandler(callback, this)
                            val tokensToBeConsumed = billingHelper.tokensToBeConsumed
                            // A purchase token is queued for consumption only once
                            if (tokensToBeConsumed != null && tokensToBeConsumed.contains(purchase.purchaseToken)) {
                                Logger2.log("Token was already scheduled to be consumed - skipping...")
                                consumeResultHandler.onError(
                                    Throwable("Token was already scheduled to be consumed - skipping...")
                                )
                            } else {
                                if (tokensToBeConsumed == null) {
                                    billingHelper.tokensToBeConsumed = HashSet()
                                }
                                billingHelper.tokensToBeConsumed!!.add(purchase.purchaseToken)
                                val onConsumeListener = ConsumeResponseListener { billingResult, purchaseToken ->
                                    consumeResultHandler.onConsumeResponse(billingResult, purchaseToken)
                                }
                                billingHelper.executeServiceRequest {
                                    billingHelper.billingClient.consumeAsync(
                                        ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build(),
                                        onConsumeListener
                                    )
                                }
                            }
                            val purchasesMapMutableStateFlowCopy =
                                _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                            purchasesMapMutableStateFlowCopy[productId] = false
                            _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                            // Clearing the list makes the next request wait for a new purchase
                            // list instead of acting on the consumed purchase again.
                            purchases = null
                            return
                        }
                    }
                }

                // The product was not in the cached list. The repository cache is cleared, the
                // flag is set to false, and the request fails.
                AppCoroutines.scope().launch {
                    iapRepository.clearCache()
                }
                val purchasesMapMutableStateFlowCopy =
                    _purchasesMapMutableStateFlow.value?.toMutableMap() ?: mutableMapOf()
                purchasesMapMutableStateFlowCopy[productId] = false
                _purchasesMapMutableStateFlow.value = purchasesMapMutableStateFlowCopy
                purchases = null
                callback.onError(
                 Throwable("Fail to consume product because product is not purchased.")
             )
            } ?: kotlin.run {
                // No list is cached yet. The code asks for purchase history and fails right away;
                // the caller has to retry once purchases have arrived.
                billingHelper.queryPurchaseHistory()
                callback.onError(
                    Throwable("User purchase history not available.")
                )
            }
        } ?: run {
            val isConfigured = configured
            val billingHelper = pg0.j
            if (billingHelper == null) {
                pg0.j = BillingHelper(
                    activity, pg0.h ?: listOf(),
                    pg0.i ?: listOf(), this, isConfigured
                )
            } else {
                billingHelper.listener = this
            }
            skuDetailsMap = null
            purchases = null
            callback.onError(
                Throwable(activity.getString(R.string.error_occurred))
            )
        }
    }

    /**
     * A verify request receives a normal "not purchased" answer with an empty order id, not an
     * error. Purchase and consume requests receive an error instead.
     */
    override fun onGmsUnavailable() {
        if (verifyCallback != null) {
            verifyCallback!!.onPurchaseChecked(
           "",
           false
       )
        }
        else if (purchaseCallback != null) {
            purchaseCallback!!.onError(
         Throwable("GMS not available.")
     )
        }
        else {
            consumeCallback?.onError(
                Throwable("GMS not available.")
            )
        }
    }

    /**
     * Drops the activity and all callbacks so later helper events reach no caller. This happens
     * only while a helper is held in pg0.j; otherwise they keep their values.
     */
    override fun onDestroy() {
        pg0.j?.let {
            activity = null
            purchaseCallback = null
            verifyCallback = null
            consumeCallback = null
        }
    }
}
