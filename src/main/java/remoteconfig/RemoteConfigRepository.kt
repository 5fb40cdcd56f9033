package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velrobex.remoteconfig.RemoteConfigException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's remote config values, read from Firebase Remote Config. RemoteConfigInitializer
 * registers one instance as [instance]; workers and the update check read it there.
 */
class RemoteConfigRepository {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** The activated value of [key]. */
    fun getLong(key: String): Long = remoteConfig.getLong(key)

    fun getString(key: String): String = remoteConfig.getString(key)

    /** Fetches and activates, then reads [key]; a failed fetch throws [RemoteConfigException]. */
    suspend fun fetchLong(key: String): Long = suspendCancellableCoroutine { cont ->
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                cont.resume(remoteConfig.getLong(key))
            } else {
                cont.resumeWithException(RemoteConfigException("Failed fetching remote config", task.exception))
            }
        }
    }

    /** Result of a fetch: the value, or the error and the value last activated. */
    interface RemoteConfigCallback {
        fun onFetched(remoteVersion: Long)
        fun onError(e: RemoteConfigException, remoteVersion: Long)
    }

    companion object {
        /** The registered repository; null until RemoteConfigInitializer has run. */
        @JvmStatic
        var instance: RemoteConfigRepository? = null
    }
}
