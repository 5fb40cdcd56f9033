/*
 * Renders the stored text through RevealText.revealText, using the text_primary color and a
 * FontSizeRange. It skips instead when the changed mask and the composer allow.
 */
package app.home.sections

import com.google.android.gms.internal.ads.tr_2
import com.velrobex.francecalendar.R
import calendar.cell.FontSizeRange
import calendar.cell.RevealText
import y.b2_2

class TextButtonLabel(private val text: String, private val variant: Int) : (b2_2, o0.i_2, Int) -> Unit {
    override fun invoke(scope: b2_2, composer: o0.i_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.D()
        } else {
            val color = w1.b_2.a(R.color.text_primary, composer)
            val fontSize = FontSizeRange(tr_2.y(8), tr_2.y(14), tr_2.w(0.5))
            // variant shr 6 and 0x70 or 0 is evaluated left to right as ((variant shr 6) and 0x70)
            // or 0. For example, variant 0x1C00 shifts to 0x70, masks to 0x70 (112), and or 0
            // leaves it unchanged.
            RevealText.revealText(
                null, text, fontSize, color, null, null, null, 0L, null, k2.h_2(3), 0L, 0, false, 2, null,
                composer, variant shr 6 and 0x70 or 0, 3072, 24049
            )
        }
    }
}
