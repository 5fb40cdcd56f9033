/*
 * Carries one discovery entry through kotlinx.serialization, with its category, texts, three Long
 * dates, banner image, nullable tag and region lists, and optional extras.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import com.velrobex.yunocalendar.model.Region
import kotlinx.serialization.Serializable

/**
 * Fields that have default values may be absent from the decoded input.
 */
@Serializable
data class DiscoverySimplified(
    val id: Int,
    val category: Category,
    val title: String,
    val subtitle: String,
    val displayStartDate: Long,
    val startDate: Long,
    val endDate: Long,
    val bannerImageUrl: String,
    val tagList: List<String>?,
    val regionList: List<Region>?,
    val cityName: String? = null,
    val cost: Currency? = null,
    val isCreatedByAdmin: Boolean? = false,
    val dealType: Int = 0,
)
