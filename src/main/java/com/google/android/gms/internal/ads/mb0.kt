/*
 * Supplies the Material filled "add" icon as a vector image, callable statically from Java.
 */
package com.google.android.gms.internal.ads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The "add" icon.
 */
object mb0 {

    @JvmStatic
    fun g(): ImageVector = Icons.Filled.Add
}
