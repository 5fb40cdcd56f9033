package app.base.ui

import app.calendar.datamanager.DataManager
import iap.ads.BaseIapAdsComposeViewModel

/**
 * Purchase-aware view model of a Compose screen with ads, over the app's [DataManager].
 */
abstract class BaseIapAdsViewModel<N : BaseAdsView>(
    dataManager: DataManager,
) : BaseIapAdsComposeViewModel<DataManager, N>(dataManager)
