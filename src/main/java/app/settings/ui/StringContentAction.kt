package app.settings.ui

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.ads.ur0

// Re-invokes the string composable with the forced-recompose flag set.
class StringContentAction(
    val text: String,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The composer's own changedFlags is ignored; the stored flags get bit 1 set.
        ur0.e(changed or 1, composer, text)
    }
}
