@file:JvmName("IapCachedResultStore")

package app.iap

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.velrobex.iap.model.IapCachedResult
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The last known in-app products and purchases, as JSON, so the purchase state is known before
 * billing connects.
 */
val Context.iapCachedResultDataStore: DataStore<IapCachedResult> by dataStore(
    fileName = "iap_cached_result.json",
    serializer = IapCachedResultSerializer,
)

/** Unreadable JSON reads as the empty result; other errors propagate. */
private object IapCachedResultSerializer : Serializer<IapCachedResult> {
    override val defaultValue: IapCachedResult
        get() = IapCachedResult()

    override suspend fun readFrom(input: InputStream): IapCachedResult =
        try {
            Json.decodeFromString(IapCachedResult.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            e.printStackTrace()
            IapCachedResult()
        }

    override suspend fun writeTo(t: IapCachedResult, output: OutputStream) {
        output.write(Json.encodeToString(IapCachedResult.serializer(), t).encodeToByteArray())
    }
}
