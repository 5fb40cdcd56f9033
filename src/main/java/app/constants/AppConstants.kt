/*
 * Holds one shared Material 3 shape set: 4 dp rounded small and medium corners, square large
 * corners.
 */
package app.constants

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Shapes

object AppConstants {
    /**
     * Exposes defaultStyle to Java as a static field, with no getter.
     */
    @JvmField
    val defaultStyle: Shapes = Shapes(small = RoundedCornerShape(4.dp), medium = RoundedCornerShape(4.dp), large = RoundedCornerShape(0.dp))
}
