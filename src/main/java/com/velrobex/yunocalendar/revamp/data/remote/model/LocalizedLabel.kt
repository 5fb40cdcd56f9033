/*
 * Serializable pairing of a locale name with its title text.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalizedLabel(
    val localeName: String,
    val title: String
)
