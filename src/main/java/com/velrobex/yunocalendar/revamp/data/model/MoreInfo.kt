package com.velrobex.yunocalendar.revamp.data.model

import com.velrobex.yunocalendar.revamp.data.remote.model.LocalizedLabel
import kotlinx.serialization.Serializable

/**
 * One link of the more-info tab: its titles per language and the page it opens.
 */
@Serializable
data class MoreInfo(
    val id: Int = 0,
    val labels: List<LocalizedLabel> = emptyList(),
    val url: String = ""
)
