/*
 * Holds one remote discovery entry (category, optional vendor, dates, contact, media, regions and
 * cost) and marks it for both kotlinx serialization and Gson's @Expose.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import com.velrobex.yunocalendar.model.Region
import kotlinx.serialization.Serializable
import com.google.gson.annotations.Expose

/**
 * When kotlinx decodes this, missing fields that have defaults take them, such as an empty terms
 * string and deal type 0; only location is var, so it can be reassigned after decoding.
 */
@Serializable
data class Discovery(
    @Expose val id: Int,
    @Expose val category: Category,
    @Expose val vendor: Vendor?,
    @Expose val title: String,
    @Expose val subtitle: String,
    @Expose val description: String,
    @Expose val displayStartDate: Long,
    @Expose val startDate: Long,
    @Expose val endDate: Long,
    @Expose val webUrl: String,
    @Expose val contact: Contact,
    @Expose val bannerImageUrl: String,
    @Expose val termsString: String = "",
    @Expose val youtubeVideoId: String? = null,
    @Expose val imageUrlList: List<String>,
    @Expose val tagList: List<String>? = null,
    @Expose val regionList: List<Region>,
    @Expose val cityName: String? = null,
    @Expose var location: Location? = null,
    @Expose val cost: Currency? = null,
    @Expose val dealType: Int = 0,
)
