package iap.ads

import app.host.ContextProvider
import app.ui.base.BaseViewModel

/**
 * Passes null for both base constructor arguments. Only subclasses can construct it.
 */
internal abstract class BaseIapAdsModel<M: ContextProvider, N> protected constructor() : BaseViewModel<M, N>(null, null)
