/*
 * Reads calendar data as bytes from bundled assets or from a calendar_data folder in the app's
 * files directory, and inflates gzip payloads into UTF-8 text. The mutable useAssets flag decides
 * whether readCalendarDataBytes may prefer a stored file. Small helpers cover dp-to-pixel
 * rounding, version-tag comparison and Material 3 tab indicator wrappers.
 */
package com.velrobex.yunocalendar.data.localdata

import android.content.Context
import android.util.TypedValue
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class CalendarDataHelpers {

    companion object {
        // When true, calendar data is always read from the bundled assets
        @JvmField
        var useAssets = true

        @JvmStatic
        fun decompressGzipToString(data: ByteArray): String {
            // use closes the stream even if corrupt gzip input throws IOException.
            return GZIPInputStream(ByteArrayInputStream(data)).use { it.readBytes().toString(Charsets.UTF_8) }
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            val px =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp, context.resources.displayMetrics
                )
            // For positive sizes this rounds half up: 2.6 px gives 3.1, truncated to 3.
            val nearestPx = (px + 0.5).toInt()
            // A positive size that rounds to 0, such as 0.3 px, returns 1 so it still covers a
            // pixel; zero or negative sizes keep the rounded value.
            return if (nearestPx != 0 || !(px > 0f)) nearestPx else 1
        }

        @JvmStatic
        fun assetOrFileExists(context: Context, fileName: String): Boolean {
            val file = File(
                "${context.filesDir.absolutePath}${File.separator}calendar_data${File.separator}$fileName"
            )
            // A stored copy answers first; the asset is opened and closed only to probe it, with
            // IOException meaning absent.
            if (file.exists()) return true
            return try {
                context.assets.open(fileName).close()
                true
            } catch (_: IOException) {
                false
            }
        }

        @JvmStatic
        fun readAssetBytes(context: Context, fileName: String?): ByteArray {
            // The buffer is sized from available() and filled by a single read; a null fileName
            // fails at the non-null assertion.
            val stream = context.assets.open(fileName!!)
            val bytes = ByteArray(stream.available())
            stream.read(bytes)
            stream.close()
            return bytes
        }

        @JvmStatic
        fun readFileBytes(context: Context, fileName: String): ByteArray {
            val file = File(
                "${context.filesDir.absolutePath}${File.separator}calendar_data${File.separator}$fileName"
            )
            val stream = FileInputStream(file)
            val bytes = ByteArray(stream.available())
            stream.read(bytes)
            stream.close()
            return bytes
        }

        @JvmStatic
        fun readCalendarDataBytes(context: Context, fileName: String): ByteArray {
            return if (useAssets) {
                readAssetBytes(context, fileName)
            } else {
                val file = File(
                    "${context.filesDir.absolutePath}${File.separator}calendar_data${File.separator}$fileName"
                )
                // With useAssets off, a stored copy wins and the bundled asset is only the
                // fallback.
                if (file.exists()) readFileBytes(context, fileName)
                else readAssetBytes(context, fileName)
            }
        }

        @JvmStatic
        fun getSearchIcon(): ImageVector = Icons.Filled.Search

        @JvmStatic
        fun isVersionNewer(remote: String?, local: String?): Boolean {
            if (remote.isNullOrEmpty()) return false
            if (local.isNullOrEmpty()) return true
            // Tags are lowercased and stripped of "_v" before parsing, so "_V12" against "_v9"
            // compares 12 with 9 and returns true; other leftover text makes toInt throw
            // NumberFormatException.
            val remoteVal = remote.lowercase().replace("_v", "").toInt()
            val localVal = local.lowercase().replace("_v", "").toInt()
            return remoteVal > localVal
        }

        @JvmStatic
        fun tabIndicatorOffset(currentTabPosition: TabPosition): Modifier {
            return with(TabRowDefaults) { Modifier.tabIndicatorOffset(currentTabPosition) }
        }

        // The line under the selected tab, height in dp.
        @Composable
        fun indicator(modifier: Modifier, height: Int, color: Color) {
            TabRowDefaults.SecondaryIndicator(modifier, height.dp, color)
        }
    }
}
