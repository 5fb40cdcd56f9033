/*
 * Renders a banner from the three references that constraintSet.c() returns. The banner reference
 * places a box that holds at most one leading visual. The container reference places a column with
 * the headline, body and caption texts, and the action reference places a box for the footer text.
 * Each region is placed by a lambda object from this package (PaddingConstraintBlock,
 * RelativeConstraintBlock or CenteredConstraintBlock), passed to r2.m_2.a together with its
 * reference. The click wrappers and the relative block are rebuilt only when composer.J flags
 * their inputs or v returns the o0.i_2.a_2.a marker.
 */
package app.ui.banner

import app.service.k0_2
import androidx.compose.ui.platform.n3_2
import androidx.compose.ui.platform.s1_2
import com.google.android.gms.internal.ads.ur0
import e1.v_2
import h0.z_2
import l0.e1_2
import l0.l3_2
import l0.m3_2
import l0.p5_2
import l0.q0_2
import l0.v5_2
import l0.w5_2
import u.q1_2
import y.g2_2
import y.s_2

/**
 * Each nullable text field (headline, body, caption, footer) is drawn only when it is non-null.
 * The flags field feeds bits into the title and badge calls, and elevation reaches
 * PaddingConstraintBlock as its padding value.
 */
class BannerComposable(
    val constraintSet: r2.m_2,
    val onAction: (() -> Unit)?,
    val title: String?,
    val icon: h1.c_2?,
    val badge: i1.c_2?,
    val elevation: Float,
    val onClick: (() -> Unit)?,
    val flags: Int,
    val tint: v_2?,
    val headline: kr.j_2?,
    extraFlags: Int,
    val body: kr.j_2?,
    val caption: kr.j_2?,
    val footer: kr.j_2?,
) : (Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, changed: Any?) {
        val composer = scope as o0.i_2
        // Drawing is skipped in favour of D() only when bits 0, 1 and 3 of changed equal exactly 2
        // and i() is true. For example, 2 and 6 both give (x and 0xb) xor 2 = 0, while 3 gives 1
        // and always draws.
        if ((((changed as Number).toInt() and 0xb) xor 2) == 0 && composer.i()) {
            composer.D()
        } else {
            constraintSet.d()
            val binding = constraintSet.c()
            val banner = binding.a()
            val container = binding.b()
            val action = binding.c()
            val modifier = z0.f_2.a_2.a
            // PaddingConstraintBlock receives the same title, icon and badge that choose the
            // leading visual below, plus elevation as its padding.
            val bannerModifier = r2.m_2.a(modifier, banner, PaddingConstraintBlock(title, icon, badge, elevation))
            val boxAlignment = z0.a_2.a_3.d
            composer.u(733328855)
            val boxPolicy = y.k_2.c(boxAlignment, false, composer)
            composer.u(-1323940314)
            // These three locals are read once here and reused by the column and footer boxes, so
            // they must stay declared above both.
            val densityLocal = s1_2.e_4
            val boxDensity = composer.l(densityLocal) as o2.d_2
            val layoutDirectionLocal = s1_2.k_3
            val boxLayoutDirection = composer.l(layoutDirectionLocal) as o2.m_2
            val viewConfigurationLocal = s1_2.p_2
            val boxViewConfiguration = composer.l(viewConfigurationLocal) as n3_2
            val nodeFactory = t1.g_2.a_2.b_4
            val boxContent = r1.r_2.b(bannerModifier)
            // Drawing stops with a NullPointerException unless j() returns an o0.d_2. The same
            // check runs before the column and footer boxes.
            if (composer.j() !is o0.d_2) {
                ae.i_2.l()
                throw NullPointerException()
            }
            composer.A()
            // When f() is true, nodeFactory is passed to C. Otherwise o() runs and nodeFactory
            // goes unused on this pass.
            if (composer.f()) {
                composer.C(nodeFactory)
            } else {
                composer.o()
            }
            composer.B()
            // These four setters are each paired with their value through e5.b_2.n. The same four
            // are passed again to z_2.a for the column and footer, always in the order measure
            // policy, density, layout direction, view configuration.
            val setMeasurePolicy = t1.g_2.a_2.e_4
            e5.b_2.n(composer, boxPolicy, setMeasurePolicy)
            val setDensity = t1.g_2.a_2.d_4
            e5.b_2.n(composer, boxDensity, setDensity)
            val setLayoutDirection = t1.g_2.a_2.f_4
            e5.b_2.n(composer, boxLayoutDirection, setLayoutDirection)
            val setViewConfiguration = t1.g_2.a_2.g
            k0_2.c(0, boxContent, f.c_2.d(composer, boxViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
            // Leading visual: loaded from the string, else the bitmap, else the painter
            if (!title.isNullOrBlank()) {
                composer.u(1226540353)
                val filled = g2_2.g(modifier)
                val clipped = ur0.j(filled, (composer.l(m3_2.a_5) as l3_2).b)
                composer.u(1157296644)
                val clickChanged = composer.J(onClick)
                var clickHandler = composer.v()
                // A new OptionalClick is built and handed to p only when J flags onClick or v
                // returns the marker. Otherwise the instance from v is reused.
                if (clickChanged || clickHandler === o0.i_2.a_2.a) {
                    clickHandler = OptionalClick(onClick)
                    composer.p(clickHandler)
                }
                composer.I()
                val clickable = u.v_2.d(clipped, clickHandler as () -> Unit)
                val contentScale = r1.f_2.a_2.a
                // The mask keeps bits 22 to 24 of flags. For flags = 0x400000: shr 21 gives 2, and
                // 0xe gives 2, and OR 0x180030 gives 0x180032.
                x7.n_2.a(title, null, clickable, null, null, null, contentScale, 0.0f, null, 0, composer, ((flags shr 21) and 0xe) or 0x180030, 952)
                composer.I()
            } else if (icon != null) {
                composer.u(1226540969)
                val filled = g2_2.g(modifier)
                val clipped = ur0.j(filled, (composer.l(m3_2.a_5) as l3_2).b)
                composer.u(1157296644)
                val clickChanged = composer.J(onClick)
                var clickHandler = composer.v()
                if (clickChanged || clickHandler === o0.i_2.a_2.a) {
                    // This is the same caching as the title branch, but onClick is wrapped in
                    // OptionalLongClick. Both wrappers simply call the callback when it is
                    // non-null.
                    clickHandler = OptionalLongClick(onClick)
                    composer.p(clickHandler)
                }
                composer.I()
                val clickable = u.v_2.d(clipped, clickHandler as () -> Unit)
                val contentScale = r1.f_2.a_2.a
                q1_2.a(icon, null, clickable, null, contentScale, 0.0f, null, composer, 24632, 104)
                composer.I()
            } else if (badge != null) {
                composer.u(1226541578)
                val filled = g2_2.g(modifier)
                composer.u(1226541740)
                // Falls back to the themed content color when no tint is given
                val color = if (tint == null) (composer.l(q0_2.a_5) as v_2).a else tint.a
                composer.I()
                // The mask keeps bits 28 to 30 of flags. For flags = 0x10000000: shr 27 gives 2,
                // and 0xe gives 2, and OR 0x1b0 gives 0x1b2.
                e1_2.b(badge, null, filled, color, composer, ((flags shr 27) and 0xe) or 0x1b0, 0)
                composer.I()
            } else {
                // With no title text, no icon and no badge, nothing is drawn, and
                // PaddingConstraintBlock gives the box 0f on both sides.
                composer.u(1226541868)
                composer.I()
            }
            composer.I()
            composer.q()
            composer.I()
            composer.I()
            composer.u(511388516)
            // Kotlin's or on Booleans does not short-circuit, so J is called for both action and
            // banner on every pass.
            val refsChanged = composer.J(action) or composer.J(banner)
            var relativeBlock = composer.v()
            if (refsChanged || relativeBlock === o0.i_2.a_2.a) {
                // The action reference goes in as titleRef and banner as iconRef, so the column's
                // g and d anchors follow action.c and banner.d.
                relativeBlock = RelativeConstraintBlock(action, banner)
                composer.p(relativeBlock)
            }
            composer.I()
            // Text column: headline, body and caption
            val columnModifier = m1.c_2.y(r2.m_2.a(modifier, container, relativeBlock as (r2.f_2) -> Unit), 8.0f, 0.0f, 0.0f, 0.0f, 14)
            val arrangement = y.e_2.e
            composer.u(-483455358)
            val columnPolicy = s_2.a(arrangement, z0.a_2.a_3.l, composer)
            composer.u(-1323940314)
            val columnDensity = composer.l(densityLocal) as o2.d_2
            val columnLayoutDirection = composer.l(layoutDirectionLocal) as o2.m_2
            val columnViewConfiguration = composer.l(viewConfigurationLocal) as n3_2
            val columnContent = r1.r_2.b(columnModifier)
            if (composer.j() !is o0.d_2) {
                ae.i_2.l()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.C(nodeFactory)
            } else {
                composer.o()
            }
            f.d_2.b(
                0,
                columnContent,
                z_2.a(
                    composer, composer, columnPolicy, setMeasurePolicy, composer, columnDensity, setDensity, composer,
                    columnLayoutDirection, setLayoutDirection, composer, columnViewConfiguration, setViewConfiguration, composer,
                ),
                composer,
                2058660585,
                1226542464,
            )
            // Headline and caption share weight e2.c0_2.g and style field l. Only body uses
            // e2.c0_2.j with style field i. Only body and caption pass 2.0f to m1.c_2.y.
            if (headline != null) {
                val headlineModifier = g2_2.r(g2_2.h(modifier))
                val text = headline.b(composer)
                val weight = e2.c0_2.g
                p5_2.b(
                    text, headlineModifier, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, null,
                    z1.z_2.a((composer.l(w5_2.a_5) as v5_2).l, 0L, 0L, null, null, 0L, z1.q_2(), 3932159),
                    composer, 196656, 0, 32732,
                )
            }
            composer.I()
            composer.u(1226543068)
            if (body != null) {
                val bodyModifier = g2_2.r(g2_2.h(m1.c_2.y(modifier, 0.0f, 2.0f, 0.0f, 0.0f, 13)))
                val text = body.b(composer)
                val weight = e2.c0_2.j
                p5_2.b(
                    text, bodyModifier, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, null,
                    z1.z_2.a((composer.l(w5_2.a_5) as v5_2).i, 0L, 0L, null, null, 0L, z1.q_2(), 3932159),
                    composer, 196656, 0, 32732,
                )
            }
            composer.I()
            composer.u(-1080160703)
            if (caption != null) {
                val captionModifier = g2_2.r(g2_2.h(m1.c_2.y(modifier, 0.0f, 2.0f, 0.0f, 0.0f, 13)))
                val text = caption.b(composer)
                val weight = e2.c0_2.g
                p5_2.b(
                    text, captionModifier, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, null,
                    z1.z_2.a((composer.l(w5_2.a_5) as v5_2).l, 0L, 0L, null, null, 0L, z1.q_2(), 3932159),
                    composer, 196656, 0, 32732,
                )
            }
            cv.p.b(composer)
            // Footer text in its own box
            val footerBoxModifier = r2.m_2.a(m1.c_2.y(modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), action, CenteredConstraintBlock.instance)
            // The footer box is placed by the action reference through the shared
            // CenteredConstraintBlock.instance. It is aligned with z0.a_2.a_3.h, where the leading
            // box uses d.
            val footerAlignment = z0.a_2.a_3.h
            composer.u(733328855)
            val footerPolicy = y.k_2.c(footerAlignment, false, composer)
            composer.u(-1323940314)
            val footerDensity = composer.l(densityLocal) as o2.d_2
            val footerLayoutDirection = composer.l(layoutDirectionLocal) as o2.m_2
            val footerViewConfiguration = composer.l(viewConfigurationLocal) as n3_2
            val footerContent = r1.r_2.b(footerBoxModifier)
            if (composer.j() !is o0.d_2) {
                ae.i_2.l()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.C(nodeFactory)
            } else {
                composer.o()
            }
            k0_2.c(
                0,
                footerContent,
                z_2.a(
                    composer, composer, footerPolicy, setMeasurePolicy, composer, footerDensity, setDensity, composer,
                    footerLayoutDirection, setLayoutDirection, composer, footerViewConfiguration, setViewConfiguration, composer,
                ),
                composer,
                2058660585,
            )
            if (footer != null) {
                // Unlike the other texts, the footer goes through g2_2.s with null and 3 rather
                // than r and h. It reuses the headline's style field l.
                val footerModifier = g2_2.s(modifier, null, 3)
                val text = footer.b(composer)
                val weight = e2.c0_2.g
                p5_2.b(
                    text, footerModifier, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, null,
                    z1.z_2.a((composer.l(w5_2.a_5) as v5_2).l, 0L, 0L, null, null, 0L, z1.q_2(), 3932159),
                    composer, 196656, 0, 32732,
                )
            }
            bo.b_2.a(composer)
        }
    }
}
