/*
 * Serializable media entry whose YouTube video ID and image URL both default to null.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverImage(
    val youtubeVideoId: String? = null,
    val imageUrl: String? = null,
)
