package app.birthday2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.ads.mo_2

/**
 * Unlike the sibling icons, this one is always tinted white rather than defaultColor.
 */
@Composable
fun MenuTitleContent() {
        Icon(
            imageVector = mo_2.d(),
            contentDescription = "Menu",
            tint = Color.White,
        )
}
