package com.velrobex.yunocalendar.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.compose.ui.geometry.Rect

/**
 * The brightnesses (0-255) of [view]'s pixels within [area], drawn as on screen (tests that call it
 * run with native graphics): a text that can't be told from its background spreads them little.
 */
fun brightnesses(view: View, area: Rect): List<Int> {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return (area.top.toInt() until area.bottom.toInt().coerceAtMost(view.height)).flatMap { y ->
        (area.left.toInt() until area.right.toInt().coerceAtMost(view.width)).map { x ->
            bitmap.getPixel(x, y).let { (Color.red(it) * 3 + Color.green(it) * 6 + Color.blue(it)) / 10 }
        }
    }
}
