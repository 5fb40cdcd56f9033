/*
 * Decides from the stored installation record whether the terms screen is shown. A missing record
 * sets the login-visible flags and returns true. Otherwise a device id may be generated and saved
 * with the terms marked accepted, the general push subscription is enqueued, and false is
 * returned.
 */
package onboarding.coroutines

import android.content.Context
import com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel
import device.getDeviceId
import java.util.UUID
import app.util2.Logger2.log

/**
 * Returns whether to show TnC screen
 */
internal suspend fun OnBoardingViewModel.tnCScreenCoroutine(): Boolean {
    log("getting InstallationRecord")
    val record: InstallationRecord? = dataManager.getInstallationRecord()

    if (record == null) {
        log("InstallationRecord is NULL")
        isLoginVisible.set(true)
        isRegisterVisible.set(false)
        isProgressVisible.set(false)
        isErrorVisible.set(false)
        return true // Show TnC screen
    }
    log("InstallationRecord is not NULL")
    val isDeviceIdMissing = try {
        val firstVersionNumber = record.firstVersionNumber
        log("InstallationRecord firstVersionNumber: $firstVersionNumber")
        // Only a record whose firstVersionNumber is below 377 and whose deviceId is null or blank
        // needs a new id. For example, 376 with a null id gives true.
        firstVersionNumber < 377 && record.deviceId.isNullOrBlank()
    } catch (e: Exception) {
        // If reading the record throws, an id is still generated and saved, and false here skips
        // the second save below.
        e.printStackTrace()
        // Generate new deviceId if null
        val generatedDeviceId = getDeviceId(context)?.let {
            // A blank platform id is replaced by a random UUID, as is a null one.
            if (it.isNotBlank()) it else UUID.randomUUID().toString()
        } ?: let {
            UUID.randomUUID().toString()
        }
        // Save new deviceId installation record
        val newRecord = record.copy(
            deviceId = generatedDeviceId,
            hasAcceptedTnC = true
        )
        dataManager.saveInstallationRecord(newRecord)
        false
    }

    if (isDeviceIdMissing) {
        // Generate new deviceId if null
        val generatedDeviceId = getDeviceId(context)?.let {
            if (it.isNotBlank()) it else UUID.randomUUID().toString()
        } ?: let {
            UUID.randomUUID().toString()
        }
        // Save new deviceId installation record
        val newRecord = record.copy(
            deviceId = generatedDeviceId,
            hasAcceptedTnC = true
        )
        dataManager.saveInstallationRecord(newRecord)
    }

    val context: Context = dataManager.getContext()
    SubscribePushNotificationGeneralTopicWorker.enqueue(context)
    return false
}
