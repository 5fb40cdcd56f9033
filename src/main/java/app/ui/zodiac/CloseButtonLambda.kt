package app.ui.zodiac

import androidx.activity.s_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.ads.m_2

/**
 * "Close" is the icon's content description, read by accessibility services.
 */
val CloseButtonLambda: @Composable () -> Unit = {
    Icon(m_2.c(), "Close", tint = s_2.t())
}
