/*
 * Keeps one installation record in a DataStore and exposes it as a flow in which I/O read errors
 * become null. getInstallationRecord blocks the calling thread until that flow gives its current
 * value. saveInstallationRecord replaces the whole stored value. clearInstallationRecords builds a
 * new record from a random UUID, the current time and the package version code, then saves it
 * through the same save path.
 */
package app.calendar.prefs

import android.content.Context
import android.content.pm.PackageManager
import androidx.datastore.core.DataStore
import com.velrobex.yunocalendar.model.InstallationRecord
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal class InstallationRecordDataRepositoryImpl(
    private val context: Context,
    private val installationRecordDataStore: DataStore<InstallationRecord?>
) :
    InstallationDataSource {

    // Read errors emit null instead of failing the flow; anything else is rethrown.
    val installationRecordFlow: Flow<InstallationRecord?> =
        installationRecordDataStore.data.catch { e ->
            if (e is IOException) {
                e.printStackTrace()
                // Emitting null here ends the flow with that value, so a blocking read returns
                // null instead of throwing.
                emit(null)
            } else {
                throw e
            }
        }

    override fun getInstallationRecord(): InstallationRecord? {
        // first() stops collecting after one value, so this returns the current record and does
        // not wait for later updates.
        return runBlocking { this@InstallationRecordDataRepositoryImpl.installationRecordFlow.first() }
    }

    override suspend fun saveInstallationRecord(installationRecord: InstallationRecord) {
        // The current stored value is ignored, so the new record replaces it completely.
        installationRecordDataStore.updateData { installationRecord }
    }

    // Replaces the stored record with a fresh one for the current app version.
    override suspend fun clearInstallationRecords() {
        val now = System.currentTimeMillis()
        // Stays -1 if the package lookup throws.
        var versionCode = -1
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val deviceId = UUID.randomUUID().toString()
        val installationRecord = InstallationRecord(deviceId, now, versionCode, true, false)
        this@InstallationRecordDataRepositoryImpl.saveInstallationRecord(installationRecord)
    }
}
