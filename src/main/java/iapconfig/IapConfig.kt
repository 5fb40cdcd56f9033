package iapconfig

import android.content.Context
import app.iap.GoogleIapHelper
import app.iap.PurchaseSyncer
import com.velrobex.francecalendar.R

/**
 * The in-app purchase setup: which products the store is asked about and the key that signs their
 * purchases. IapInitializer builds the Google helper from it.
 */
class IapConfig(val iapRepository: PurchaseSyncer) {

    fun createGoogleIapHelper(): GoogleIapHelper = GoogleIapHelper(iapRepository)

    /** The one product of the app, removing ads, sold as an in-app SKU. */
    fun getSkuIds(context: Context): List<String> = listOf(getProductId(context))

    fun getProductIds(context: Context): List<String> = listOf(getProductId(context))

    /** The store's Base64 public key; purchases whose signature it does not verify count as unpaid. */
    fun getPublicKey(context: Context): String = context.getString(R.string.iap_billing_public_key)

    fun getProductId(context: Context): String = context.getString(R.string.sku_remove_ads_id)
}

/** Starts the helper with the config's lists and key; the Google helper takes the product id from each purchase call. */
fun GoogleIapHelper.initialize(
    context: Context,
    skuIds: List<String>,
    productIds: List<String>,
    publicKey: String,
    productId: String
) {
    initialize(context, skuIds, productIds, publicKey, publicKey)
}
