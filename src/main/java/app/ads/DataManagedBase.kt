/*
 * Compose view model base that holds an ad state, starting at DUNNO, and by default takes its
 * ad-state flow from the host session.
 */
package app.ads

import app.ads2.TriState
import app.host.AppHost
import app.ui.base.BaseComposeView
import app.ui.base.BaseComposeViewModel
import kotlinx.coroutines.flow.Flow

abstract class DataManagedBase<M : AppHost, N : BaseComposeView>(
    dataManager: M,
) : BaseComposeViewModel<M, N>(dataManager) {

    var adState: TriState = TriState.DUNNO

    open fun getAdStateFlow(): Flow<TriState> {
        return dataManager.session.shouldShowAdsFlow
    }
}
