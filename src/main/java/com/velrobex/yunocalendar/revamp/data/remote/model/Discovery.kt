package com.velrobex.yunocalendar.revamp.data.remote.model

import com.velrobex.yunocalendar.model.Region
import kotlinx.serialization.Serializable
import qi.a_2

/**
 * Fields with defaults may be absent from serialized input; the others are required, so decoding
 * fails without them. location is a var and can change after decoding.
 */
@Serializable
data class Discovery(
    @a_2 val id: Int,
    @a_2 val category: Category,
    @a_2 val vendor: Vendor?,
    @a_2 val title: String,
    @a_2 val subtitle: String,
    @a_2 val description: String,
    @a_2 val displayStartDate: Long,
    @a_2 val startDate: Long,
    @a_2 val endDate: Long,
    @a_2 val webUrl: String,
    @a_2 val contact: Contact,
    @a_2 val bannerImageUrl: String,
    @a_2 val termsString: String = "",
    @a_2 val youtubeVideoId: String? = null,
    @a_2 val imageUrlList: List<String>,
    @a_2 val tagList: List<String>? = null,
    @a_2 val regionList: List<Region>,
    @a_2 val cityName: String? = null,
    @a_2 var location: Location? = null,
    @a_2 val cost: Currency? = null,
    @a_2 val dealType: Int = 0,
)
