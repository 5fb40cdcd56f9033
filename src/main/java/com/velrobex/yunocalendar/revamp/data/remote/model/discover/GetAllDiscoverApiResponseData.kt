/*
 * Serializable payload of three lists (discoveries, categories and featured discoveries) decoded
 * as one object.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.discover

import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import kotlinx.serialization.Serializable

/**
 * None of the three lists has a default, so decoding fails when any of their keys is missing.
 */
@Serializable
data class GetAllDiscoverApiResponseData(
    val discoveries: List<DiscoverySimplified>,
    val categories: List<Category>,
    val featuredDiscoveries: List<FeaturedDiscovery>
)
