/*
 * Draws the vector from mb0.g() as an icon tinted with defaultColor and no content description, so
 * it is treated as decorative.
 */
package app.birthday2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import theme.defaultColor
import com.google.android.gms.internal.ads.mb0

@Composable
fun ActionButtonContent() {
    Icon(
        imageVector = mb0.g(),
        contentDescription = null,
        tint = defaultColor,
    )
}
