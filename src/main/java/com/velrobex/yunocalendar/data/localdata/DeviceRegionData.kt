/*
 * Loads the region list from the gzip-compressed "regions" asset only, inflating it to JSON and
 * decoding it with the injected Json instance into Region objects.
 */
package com.velrobex.yunocalendar.data.localdata

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import com.velrobex.calendardatamodel.model.Region
import kotlinx.serialization.json.Json

class DeviceRegionData(private val context: Context, private val decoder: Json) {
    suspend fun getRegions(): List<Region>{
        val content = CalendarDataHelpers.decompressGzipToString(CalendarDataHelpers.readAssetBytes(context, "regions"))
        return decoder.decodeFromString(ListSerializer(Region.serializer()), content)

    }
}
