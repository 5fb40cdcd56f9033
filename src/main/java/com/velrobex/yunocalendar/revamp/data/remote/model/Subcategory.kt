/*
 * An id with its labels per locale, decodable by Gson or kotlinx.serialization.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class Subcategory(
    @Expose
    val id: Int,
    @Expose
    val labels: List<LocalizedLabel>,
)
