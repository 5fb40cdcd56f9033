package app.iap

import androidx.datastore.core.DataStore
import com.velrobex.iap.model.IapCachedResult
import java.io.IOException
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * Keeps the purchases map of the billing helper (product id to owned) in the cached-result
 * DataStore.
 */
class PurchaseSyncer(
    private val dataStore: DataStore<IapCachedResult>
) {

    /** The stored result, or null when nothing was saved yet or the file cannot be read. */
    suspend fun getCachedResult(): IapCachedResult? {
        val result = dataStore.data.catch { if (it is IOException) emit(IapCachedResult()) else throw it }.first()
        return if (result.resultUpdatedTime == 0L) null else result
    }

    suspend fun savePurchases(purchases: Map<String, Boolean>) {
        val now = System.currentTimeMillis()
        dataStore.updateData { it.copy(purchasesMap = purchases.toPersistentMap(), resultUpdatedTime = now) }
    }

    /** Stores the purchases billing has just reported. */
    suspend fun sync(purchases: Map<String, Boolean>) = savePurchases(purchases)

    suspend fun clearCache() {
        dataStore.updateData { IapCachedResult() }
    }
}
