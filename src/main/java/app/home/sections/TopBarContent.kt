/*
 * Builds inside scope a close icon, a box holding content, a column with an optional title and
 * subtitle, and an action button labelled with footerText. The constraints form a chain: the box
 * is built from closeRef, the column from contentRef and the button from textRef. All four refs
 * must therefore exist before any constraint is made. Each click handler and constraint is cached
 * and rebuilt only when the value it is keyed on changes. Separate bit ranges of flags go to each
 * child.
 */
package app.home.sections

import com.google.android.gms.internal.ads.m_2
import com.velrobex.francecalendar.R

class TopBarContent(
    val scope: r2.m_2,
    val onDismiss: () -> Unit,
    val onCloseClick: () -> Unit,
    val flags: Int,
    val content: (y.n_2, o0.i_2, Int) -> Unit,
    val onActionClick: () -> Unit,
    val titleText: String?,
    val subtitleText: String?,
    val footerText: String
) : (o0.i_2, Int) -> Unit {
    override fun invoke(composer: o0.i_2, changed: Int) {
        // This reads (changed and 0xb) xor 2 == 0, which holds only when the masked bits equal 2;
        // only then may D() skip the build.
        if ((changed and 0xb xor 2) == 0 && composer.i()) {
            composer.D()
        } else {
            scope.d()
            val refs = scope.c()
            val textRef = refs.a()
            val buttonRef = refs.b()
            val contentRef = refs.c()
            // The references belong to this scope, so the extra one is created on it as well
            val closeRef = scope.b()
            val baseModifier = z0.f_2.a_2.a
            // The close icon's modifier gets 16f through y.g2_2.m before closeRef and
            // ConstrainCloseIcon are attached to it.
            val closeModifier = r2.m_2.a(y.g2_2.m(baseModifier, 16f), closeRef, ConstrainCloseIcon)
            composer.u(1157296644)
            // CloseClickHandler is rebuilt and stored with p() only when J reports that
            // onCloseClick changed or v() returns o0.i_2.a_2.a; otherwise the stored handler is
            // reused. The same guard protects each constraint below, keyed on the ref that
            // constraint reads.
            val closeChanged = composer.J(onCloseClick)
            var closeAction = composer.v()
            if (closeChanged || closeAction === o0.i_2.a_2.a) {
                closeAction = CloseClickHandler(onCloseClick)
                composer.p(closeAction)
            }
            composer.I()
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = u.v_2.d(closeModifier, closeAction as () -> Unit)
            val closeIcon = m_2.c()
            val contentColor = e1.v_2.e
            // The icon receives the "Close" text and contentColor, which the title and subtitle
            // reuse as their colour.
            l0.e1_2.b(closeIcon, "Close", clickableModifier, contentColor, composer, 3120, 0)
            val wrapModifier = y.g2_2.t(baseModifier)
            composer.u(1157296644)
            val closeRefChanged = composer.J(closeRef)
            var contentConstraint = composer.v()
            if (closeRefChanged || contentConstraint === o0.i_2.a_2.a) {
                contentConstraint = ConstrainContentBox(closeRef)
                composer.p(contentConstraint)
            }
            composer.I()
            @Suppress("UNCHECKED_CAST")
            val boxModifier = r2.m_2.a(wrapModifier, contentRef, contentConstraint as (r2.f_2) -> Unit)
            val topStart = z0.a_2.a_3.d
            // boxFlags keeps bits 10-12 of flags and adds 0x30, so flags 0x400 gives 0x430.
            val boxFlags = flags and 0x1c00 or 0x30
            composer.u(733328855)
            val boxMeasurePolicy = y.k_2.c(topStart, false, composer)
            composer.u(-1323940314)
            val localDensity = androidx.compose.ui.platform.s1_2.e_4
            val density = composer.l(localDensity) as o2.d_2
            val localLayoutDirection = androidx.compose.ui.platform.s1_2.k_3
            val layoutDirection = composer.l(localLayoutDirection) as o2.m_2
            val localViewConfiguration = androidx.compose.ui.platform.s1_2.p_2
            val viewConfiguration = composer.l(localViewConfiguration) as androidx.compose.ui.platform.n3_2
            val nodeConstructor = t1.g_2.a_2.b_4
            val boxContent = r1.r_2.b(boxModifier)
            // boxFlags shl 3 moves its bits to 7-8 and 13-15, none of which falls inside 0x70.
            // nodeFlags is therefore 6 for any flags value, and the first argument at a0.k0_2.c
            // below is 6 shr 3 and 0x70, which is 0.
            val nodeFlags = (boxFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
            // The applier must be of the expected type; l() always throws
            if (composer.j() !is o0.d_2) {
                ae.i_2.l()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.C(nodeConstructor)
            } else {
                composer.o()
            }
            composer.B()
            val setMeasurePolicy = t1.g_2.a_2.e_4
            e5.b_2.n(composer, boxMeasurePolicy, setMeasurePolicy)
            val setDensity = t1.g_2.a_2.d_4
            e5.b_2.n(composer, density, setDensity)
            val setLayoutDirection = t1.g_2.a_2.f_4
            e5.b_2.n(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = t1.g_2.a_2.g
            a0.k0_2.c(nodeFlags shr 3 and 0x70, boxContent,
                    f.c_2.d(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585)
            // content receives boxFlags shr 6 and 0x70 or 6, which moves flags bits 10-12 to bits
            // 4-6. For example, flags 0x1c00 gives boxFlags 0x1c30 and then 0x76.
            content(y.n_2.a, composer, boxFlags shr 6 and 0x70 or 6)
            composer.I()
            composer.q()
            composer.I()
            composer.I()
            val columnBase = y.g2_2.r(y.g2_2.h(baseModifier))
            composer.u(1157296644)
            val contentRefChanged = composer.J(contentRef)
            var textConstraint = composer.v()
            if (contentRefChanged || textConstraint === o0.i_2.a_2.a) {
                textConstraint = ConstrainTextColumn(contentRef)
                composer.p(textConstraint)
            }
            composer.I()
            @Suppress("UNCHECKED_CAST")
            val columnModifier = r2.m_2.a(columnBase, textRef, textConstraint as (r2.f_2) -> Unit)
            composer.u(-483455358)
            // The column policy comes from y.s_2.a with y.e_2.c and z0.a_2.a_3.l. The node is then
            // set up like the box, except that all four values are bundled by h0.z_2.a.
            val columnMeasurePolicy = y.s_2.a(y.e_2.c, z0.a_2.a_3.l, composer)
            composer.u(-1323940314)
            val columnDensity = composer.l(localDensity) as o2.d_2
            val columnLayoutDirection = composer.l(localLayoutDirection) as o2.m_2
            val columnViewConfiguration = composer.l(localViewConfiguration) as androidx.compose.ui.platform.n3_2
            val columnContent = r1.r_2.b(columnModifier)
            if (composer.j() !is o0.d_2) {
                ae.i_2.l()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.C(nodeConstructor)
            } else {
                composer.o()
            }
            f.d_2.b(0, columnContent, h0.z_2.a(composer, composer, columnMeasurePolicy, setMeasurePolicy, composer,
                    columnDensity, setDensity, composer, columnLayoutDirection, setLayoutDirection, composer,
                    columnViewConfiguration, setViewConfiguration, composer), composer, 2058660585, 255893990)
            // Title line, shown only when not blank
            if (!titleText.isNullOrBlank()) {
                // Both text lines use 0.0f and then 4f for the other three values given to
                // m1.c_2.y. They differ only in the style field they read (h versus k) and in the
                // flag bits they pass.
                val textBase = y.g2_2.r(y.g2_2.h(baseModifier))
                val padding = 4f
                val textModifier = m1.c_2.y(textBase, 0.0f, padding, padding, padding, 1)
                val titleStyle = (composer.l(l0.w5_2.a_5) as l0.v5_2).h
                // flags and 0xe passes bits 1-3 with 0x180 added, so flags 0x2 gives 0x182.
                l0.p5_2.b(titleText, textModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, null, titleStyle, composer, flags and 0xe or 0x180, 0, 32760)
            }
            composer.I()
            composer.u(-313670359)
            // Subtitle line, shown only when not blank
            if (!subtitleText.isNullOrBlank()) {
                val textBase = y.g2_2.r(y.g2_2.h(baseModifier))
                val padding = 4f
                val textModifier = m1.c_2.y(textBase, 0.0f, padding, padding, padding, 1)
                val subtitleStyle = (composer.l(l0.w5_2.a_5) as l0.v5_2).k
                // flags shr 3 and 0xe moves bits 4-6 to bits 1-3, so flags 0x20 gives 4 and then
                // 0x184.
                l0.p5_2.b(subtitleText, textModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, null, subtitleStyle, composer, flags shr 3 and 0xe or 0x180, 0, 32760)
            }
            composer.I()
            composer.I()
            composer.q()
            composer.I()
            composer.I()
            val buttonBase = y.g2_2.s(baseModifier, null, 3)
            composer.u(1157296644)
            val textRefChanged = composer.J(textRef)
            var buttonConstraint = composer.v()
            if (textRefChanged || buttonConstraint === o0.i_2.a_2.a) {
                buttonConstraint = ConstrainActionButton(textRef)
                composer.p(buttonConstraint)
            }
            composer.I()
            @Suppress("UNCHECKED_CAST")
            val buttonModifier = r2.m_2.a(buttonBase, buttonRef, buttonConstraint as (r2.f_2) -> Unit)
            val buttonColors = l0.v_2.a(w1.b_2.a(R.color.button_day_night, composer),
                    w1.b_2.a(R.color.text_colorPrimary, composer), 0L, composer, 12)
            val shape = DialogButtonShape
            // Clicks go to onActionClick. flags shr 15 and 0xe moves bits 16-18 to bits 1-3, so
            // flags 0x10000 gives 2 and then 0x30000c02.
            l0.c0_2.a(onActionClick, buttonModifier, false, shape, buttonColors, null, null, null, null,
                    v0.b_2.b(composer, 69899650, ActionButtonLabel(footerText)), composer,
                    flags shr 15 and 0xe or 0x30000c00, 484)
        }
    }
}
