/*
 * Produces a RegionAdditionalInfo by inflating gzip-compressed JSON and mapping it onto that class
 * with the injected Gson.
 */
package com.velrobex.yunocalendar.data.localdata

import android.content.Context
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import java.io.File
import com.google.gson.Gson

class RegionAdditionalInfoData(private val context: Context, private val gson: Gson) {
    suspend fun getRegionAdditionalInfo(): RegionAdditionalInfo {
        // The existence check looks directly in the files directory; when nothing is there the
        // bundled asset supplies the bytes.
        val content = CalendarDataHelpers.decompressGzipToString(
            if (File("${context.filesDir.absolutePath}${File.separator}region_additional_info").exists())
                CalendarDataHelpers.readFileBytes(context, "region_additional_info")
            else
                CalendarDataHelpers.readAssetBytes(context, "region_additional_info")
        )
        return gson.fromJson(content, RegionAdditionalInfo::class.java)
    }
}
