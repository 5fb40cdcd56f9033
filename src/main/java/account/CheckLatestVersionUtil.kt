/*
 * Decides whether a newer app build exists by comparing the installed versionCode with a number
 * fetched from remote config, at most once per hour. The time of the last check is kept in
 * PreferenceStore and gates every call.
 */
package account

import android.content.Context
import android.content.pm.PackageManager
import remoteconfig.RemoteConfigRepository
import com.velrobex.remoteconfig.RemoteConfigException
import com.velrobex.remoteconfig.RemoteConfigInitalisationException
import prefs.PreferenceStore
import java.util.concurrent.TimeUnit

object CheckLatestVersionUtil {

    private val CHECK_INTERVAL_MS = TimeUnit.HOURS.toMillis(1) // 1 hour

    interface UpdateCallback {
        fun onResult(isAvailable: Boolean)
        fun onFailure()
    }

    suspend fun isAppUpdateAvailable(context: Context): Boolean  {
        val currentTime = System.currentTimeMillis()
        val lastCheckTime = PreferenceStore.getLong(context, "lastCheckTime")

        // A check 30 minutes ago gives 1,800,000 < 3,600,000 ms, so false is returned without
        // fetching.
        if (currentTime - lastCheckTime < CHECK_INTERVAL_MS) {
            return false // Skip check
        }

        // The time is stored before fetching, so a failed fetch also waits out the hour.
        PreferenceStore.putLong(context, "lastCheckTime", System.currentTimeMillis())

        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val currentVersion = packageInfo.versionCode

            val remoteConfigKey = if ("google".contains("huawei")) "latest_version_number_hms" else "latest_version_number"
            val remoteConfig = RemoteConfigRepository.instance ?: throw RemoteConfigInitalisationException()
            val remoteVersion = remoteConfig.fetchLong(remoteConfigKey)

            // A remote value of zero or less means no update; installed 41 against remote 42 gives
            // true.
            return remoteVersion > 0 && currentVersion < remoteVersion.toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: RemoteConfigException) {
            e.printStackTrace()
        }
        return false
    }
}
