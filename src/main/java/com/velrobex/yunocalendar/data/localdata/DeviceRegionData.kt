package com.velrobex.yunocalendar.data.localdata

import android.content.Context
import bw.z_2
import com.velrobex.calendardatamodel.model.Region
import gy.a_2

class DeviceRegionData(private val context: Context, private val decoder: a_2) {
    suspend fun getRegions(): List<Region>{
        // Regions always come from the bundled gzip asset, never from a downloaded copy.
        val content = CalendarDataHelpers.decompressGzipToString(CalendarDataHelpers.readAssetBytes(context, "regions"))
        return decoder.a(z_2.c(Region.serializer()), content)

    }
}
