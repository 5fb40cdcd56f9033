/*
 * Suspends until the device account settings flow emits, then returns that first value; the
 * coroutine scope argument is not used.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class DeviceAccountSettingsLambda(private val dataManager: DataManagerImpl) : suspend (CoroutineScope) -> AccountSettings {
    override suspend fun invoke(p1: CoroutineScope): AccountSettings {
        return dataManager.getDeviceAccountSettings().first()
    }
}
