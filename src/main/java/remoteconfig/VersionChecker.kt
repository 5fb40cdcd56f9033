package remoteconfig

import android.content.Context
import com.velrobex.remoteconfig.RemoteConfigException

/** Compares the installed version code with the latest one that Remote Config announces. */
object VersionChecker {

    interface UpdateCallback {
        fun onFetchFailed()

        /** [latestVersionAvailable] is true when this install is the latest version (or newer). */
        fun onVersionChecked(latestVersionAvailable: Boolean)
    }

    suspend fun checkLatestVersion(context: Context, callback: UpdateCallback) {
        val remoteVersion = try {
            (RemoteConfigRepository.instance ?: return callback.onFetchFailed()).fetchLong("latest_version_number")
        } catch (e: RemoteConfigException) {
            return callback.onFetchFailed()
        }
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        callback.onVersionChecked(installed >= remoteVersion)
    }
}
