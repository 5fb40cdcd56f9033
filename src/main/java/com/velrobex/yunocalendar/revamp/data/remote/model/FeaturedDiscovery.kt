/*
 * Serializable record grouping DiscoverySimplified items under an id, name and image URL, with
 * Long display start and end values.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class FeaturedDiscovery(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val content: List<DiscoverySimplified>,
    // -1 when no vendor is given
    val vendorId: Int = -1,
    val displayStartDate: Long,
    val displayEndDate: Long
)
