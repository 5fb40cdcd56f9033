package com.velrobex.yunocalendar.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * One photo of the photo viewer: its caption (may be empty) and image address.
 */
@Serializable
data class GalleryItem(
    val title: String = "",
    val imageUrl: String = ""
) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** The list as one JSON string (for an intent extra); null gives an empty list. */
        @JvmStatic
        fun serialiseList(items: List<GalleryItem>?): String =
            json.encodeToString(ListSerializer(serializer()), items.orEmpty())

        /** The list in a string made by [serialiseList]; empty when it cannot be read. */
        @JvmStatic
        fun deserialiseList(text: String?): ArrayList<GalleryItem> {
            if (text.isNullOrEmpty()) return ArrayList()
            return try {
                ArrayList(json.decodeFromString(ListSerializer(serializer()), text))
            } catch (e: SerializationException) {
                e.printStackTrace()
                ArrayList()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                ArrayList()
            }
        }
    }
}
