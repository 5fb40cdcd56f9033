/*
 * Passes content and ComposableContentHolder.iconButtonContent to d1_2.a with a flag value derived
 * from mask. The same changed and composer.i() gate as SettingsScaffoldContent chooses between
 * that call and composer.D().
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import l0.d1_2
import o0.i_2

class TopBarContent(private val content: () -> Unit, private val mask: Int) :
    Function2<i_2, Int, Unit> {
    override operator fun invoke(composer: i_2, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.i()) {
            // Bits 7 to 9 of mask land in bits 1 to 3. For example, mask 0x1C0 shifts to 7,
            // masking with 0xe gives 6, and 0x30006 is passed.
            d1_2.a(
                content,
                null,
                false,
                null,
                null,
                ComposableContentHolder.iconButtonContent,
                composer,
                (mask shr 6 and 0xe) or 0x30000,
                30,
            )
        } else {
            composer.D()
        }
    }
}
