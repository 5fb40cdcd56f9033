/*
 * Builds a top bar by passing m_2.b the holder's title and actions, a color value from jc1.a and
 * getOnPrimaryColor, and a TopBarContent wrapped by b_2.b.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import com.google.android.gms.internal.ads.jc1
import l0.m_2
import l0.r5_2
import o0.i_2
import theme.getOnPrimaryColor
import v0.b_2

class SettingsScaffoldContent(private val content: () -> Unit, private val mask: Int) :
    Function2<i_2, Int, Unit> {
    override operator fun invoke(composer: i_2, changed: Int) {
        // The bar is built unless changed masked with 0xb equals 2 and composer.i() returns true.
        // For example, changed 0 gives 0 and always builds, while changed 2 defers to
        // composer.i().
        if ((changed and 0xb) != 2 || !composer.i()) {
            val colors: r5_2 = jc1.a(getOnPrimaryColor(composer), composer, 30)
            // content and mask go unchanged to TopBarContent, which shifts mask before use.
            m_2.b(
                ComposableContentHolder.topBarTitle,
                null,
                b_2.b(
                    composer,
                    -945820033,
                    TopBarContent(content, mask),
                ),
                ComposableContentHolder.topBarActions,
                null,
                colors,
                null,
                composer,
                3462,
                82,
            )
        } else {
            // This branch is reached only when both gate conditions hold.
            composer.D()
        }
    }
}
