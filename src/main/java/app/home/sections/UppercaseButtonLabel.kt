/*
 * Renders the stored text in upper case through p5_2.b at tr_2.y(12), unless the changed mask and
 * the composer allow skipping.
 */
package app.home.sections

import com.google.android.gms.internal.ads.tr_2
import java.util.Locale
import l0.p5_2
import y.b2_2

class UppercaseButtonLabel(private val text: String) : (b2_2, o0.i_2, Int) -> Unit {
    override fun invoke(scope: b2_2, composer: o0.i_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.D()
        } else {
            val modifier = m1.c_2.w(z0.f_2.a_2.a, 16f, 0.0f, 2)
            // Locale.ROOT keeps casing independent of the device locale, so "title" becomes
            // "TITLE" even where a Turkish default locale would give a dotted İ.
            val upperText = text.uppercase(Locale.ROOT)
            p5_2.b(
                upperText, modifier, 0L, tr_2.y(12), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 3120, 0, 65524
            )
        }
    }
}
