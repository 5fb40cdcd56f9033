package iap.ads

import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.host.ContextProvider
import app.ui.base.BaseViewModel

/**
 * Passes the data manager and tabs helper on to the base. Only subclasses can construct it.
 */
internal abstract class BaseIapAdsModel<M: ContextProvider, N> protected constructor(dataManager: DataManager, customTabsHelper: CustomTabsHelper) : BaseViewModel<N>(dataManager, customTabsHelper)
