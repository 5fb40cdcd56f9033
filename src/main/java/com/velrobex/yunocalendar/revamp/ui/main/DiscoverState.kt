/*
 * Models the discover page as a closed set of states: idle, loading, a success that carries
 * featured items, categories, current and upcoming deals and a language code, or an error.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery

sealed class DiscoverState {
    object IdleState : DiscoverState()
    object LoadingState : DiscoverState()
    data class Success(
        val featuredDiscoveryList: List<FeaturedDiscovery>,
        val discoverCategoryList: List<Category>,
        val currentDeals: List<DiscoverySimplified>,
        val upcomingDeals: List<DiscoverySimplified>,
        val languageCode: String
    ) : DiscoverState()

    /**
     * The exception defaults to null, so an error can be reported with no cause; throwable then
     * also returns null.
     */
    data class Error(val exception: Throwable? = null) : DiscoverState() {
        /** The cause, as the discover page names it. */
        val throwable: Throwable? get() = exception
    }
}
