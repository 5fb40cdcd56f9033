/*
 * Copies two ads-loading values, "ads_probability" and "min_time_between_ads", from remote config
 * into the session's data store. It first collects the show-ads status and ends with success when
 * that is NO. Each value goes through its own edit, so the first value stays saved if the second
 * step throws. A missing remote config instance or any other exception leads to Retry, and to
 * Failure once runAttemptCount passes 2.
 */
package com.velrobex.yunocalendar.job

import app.ads2.SetAdsProbabilityWriter
import app.ads2.SetMinTimeBetweenAdsWriter
import app.ads2.ShouldShowAdsCollector
import app.ads2.TriState
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velrobex.remoteconfig.RemoteConfigInitalisationException
import app.calendar.datamanager.DataManager
import kotlinx.coroutines.runBlocking
import app.util2.Logger2
import remoteconfig.RemoteConfigRepository
import javax.inject.Inject

class UpdateAdsLoadingParameterWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger2.debug("onRunJob")

        // Nothing to update when the ads status is NO
        val alreadyPremiumUserStatus = runBlocking(block = ShouldShowAdsCollector(dataManager.getSession()))

        // Only a definite NO skips the update; any other TriState value continues to the remote
        // config reads.
        if(alreadyPremiumUserStatus == TriState.NO){
            return Result.Success()
        }

        return try {

            // Store the ads loading parameters from remote config
            dataManager.getSession()
                .dataStore.edit(
                    SetAdsProbabilityWriter(
                        (RemoteConfigRepository.instance ?: throw RemoteConfigInitalisationException())
                            .getLong("ads_probability")
                    )
                )

            dataManager.getSession()
                .dataStore.edit(
                    SetMinTimeBetweenAdsWriter(
                        (RemoteConfigRepository.instance ?: throw RemoteConfigInitalisationException())
                            .getLong("min_time_between_ads")
                    )
                )

            Result.Success()

        } catch (e: Exception) {
            e.printStackTrace()
            // Retry is returned at counts 0 to 2, so the fourth failing run, at count 3, gives
            // Failure.
            if (runAttemptCount > 2) {
                Result.Failure()
            } else {
                Result.Retry()
            }
        }
    }

    companion object
}
