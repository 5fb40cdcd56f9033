package app.moreinfo.ui

import androidx.compose.runtime.Composer
import app.almanac.util.AlmanacUtils

internal class MessageContent(val message: String, val iconResId: Int) : (Composer, Int) -> Unit {
    // Recomposes the message with the flags it was first composed with.
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of iconResId is always set before it is passed on.
        iconifyIcon(AlmanacUtils.spreadBits(iconResId.run { this or 1 }), composer, message)
    }
}
