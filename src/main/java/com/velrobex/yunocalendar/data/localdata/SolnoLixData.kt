package com.velrobex.yunocalendar.data.localdata

import android.content.Context
import android.text.TextUtils

object SolnoLixData {
    @JvmStatic
    fun hasSolnoLix(context: Context, year: Int): Boolean {
        // File names use the year minus 2000: 2024 looks for "24_solnolix", first among
        // downloaded files, then in assets.
        return CalendarDataHelpers.assetOrFileExists(context,
            "${if (!TextUtils.isEmpty("")) "${year - 2000}_solnolix_" else "${year - 2000}_solnolix"}")
    }
    @JvmStatic
    fun hasSolnoLixSpecial(context: Context, year: Int): Boolean {
        return CalendarDataHelpers.assetOrFileExists(context,"${if (!TextUtils.isEmpty("")) "${year - 2000}_solnolix_special_" else "${year - 2000}_solnolix_special"}")
    }
}
