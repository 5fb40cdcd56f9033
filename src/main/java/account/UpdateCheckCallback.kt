/*
 * Adapts remote-config fetch callbacks to UpdateCallback by comparing the fetched number with the
 * installed version. A value of -1 means no number was obtained and is reported as failure.
 */
package account

import remoteconfig.RemoteConfigRepository
import com.velrobex.remoteconfig.RemoteConfigException

internal class UpdateCheckCallback(
    private val callback: CheckLatestVersionUtil.UpdateCallback?,
    private val currentVersion: Int
) : RemoteConfigRepository.RemoteConfigCallback {

    override fun onFetched(remoteVersion: Long) {
        if (remoteVersion != -1L) {
            // Requires a non-null callback. Installed 42 against remote 41 reports true.
            callback!!.onResult(currentVersion >= remoteVersion.toInt())
        } else {
            callback!!.onFailure()
        }
    }

    override fun onError(e: RemoteConfigException, remoteVersion: Long) {
        // A valid remoteVersion is reported as a result; otherwise failure is reported.
        if (remoteVersion != -1L) {
            // Unlike onFetched, a null callback here is skipped.
            callback?.onResult(currentVersion >= remoteVersion.toInt())
        } else {
            callback?.onFailure()
        }
    }
}
