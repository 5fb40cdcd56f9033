/*
 * Builds three pieces inside scope: a left box, a right box and a center button labelled with
 * title. Each arrow button appears only when hideArrows is false and its label is non-null. The
 * center constraint is built from the two arrow refs and is kept between passes until either ref
 * changes. Separate bit ranges of flags go to each child.
 */
package app.home.sections

import buttons.IconTextButton
import com.velrobex.francecalendar.R
import theme.buttonElevation

class NavArrowsContent(
    val scope: r2.m_2,
    val onCenterClick: () -> Unit,
    val onBackClick: () -> Unit,
    val flags: Int,
    val hideArrows: Boolean,
    val leftLabel: String?,
    val onLeftClick: () -> Unit,
    val rightLabel: String?,
    val onRightClick: () -> Unit,
    val title: String
) : (o0.i_2, Int) -> Unit {
    override fun invoke(composer: o0.i_2, changed: Int) {
        // The infix `and` and `xor` have equal precedence, so this reads (changed and 0xb) xor 2
        // == 0. With changed 2 it gives 0 and may skip through D(). With changed 3 it gives 1 and
        // always builds.
        if ((changed and 0xb xor 2) == 0 && composer.i()) {
            composer.D()
        } else {
            // scope.d() runs before scope.c(), and the three refs taken from c() in the order a,
            // b, c serve as the left, right and center slots for every later constraint.
            scope.d()
            val refs = scope.c()
            val leftRef = refs.a()
            val rightRef = refs.b()
            val centerRef = refs.c()
            val baseModifier = z0.f_2.a_2.a
            val leftModifier = r2.m_2.a(baseModifier, leftRef, ConstrainLeftArrow)
            val topStart = z0.a_2.a_3.d
            // Both boxes are set up the same way: a policy from y.k_2.c(topStart, false), three
            // values read through composer.l, then C(nodeConstructor) when f() is true and o()
            // otherwise.
            composer.u(733328855)
            val leftMeasurePolicy = y.k_2.c(topStart, false, composer)
            composer.u(-1323940314)
            val localDensity = androidx.compose.ui.platform.s1_2.e_4
            val density = composer.l(localDensity) as o2.d_2
            val localLayoutDirection = androidx.compose.ui.platform.s1_2.k_3
            val layoutDirection = composer.l(localLayoutDirection) as o2.m_2
            val localViewConfiguration = androidx.compose.ui.platform.s1_2.p_2
            val viewConfiguration = composer.l(localViewConfiguration) as androidx.compose.ui.platform.n3_2
            val nodeConstructor = t1.g_2.a_2.b_4
            val leftContent = r1.r_2.b(leftModifier)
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
            e5.b_2.n(composer, leftMeasurePolicy, setMeasurePolicy)
            val setDensity = t1.g_2.a_2.d_4
            e5.b_2.n(composer, density, setDensity)
            val setLayoutDirection = t1.g_2.a_2.f_4
            e5.b_2.n(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = t1.g_2.a_2.g
            // The left box hands these values over through separate e5.b_2.n calls and f.c_2.d.
            // The right box below bundles the same four values into a single h0.z_2.a call.
            f.d_2.b(0, leftContent, f.c_2.d(composer, viewConfiguration, setViewConfiguration, composer), composer,
                    2058660585, 337475689)
            // Left arrow button, shown only when arrows are not hidden and a label exists
            if (!hideArrows && leftLabel != null) {
                val arrowModifier = y.g2_2.s(m1.c_2.y(baseModifier, 0.0f, 0.0f, 8f, 0.0f, 11), null, 3)
                val icon = ae.i_2.i()
                // flags shr 3 and 0x1c00 moves bits 13-15 to bits 10-12, so 0xE000 gives 0x1C00
                // and, with 0x6006, 0x7C06. flags shr 18 and 0xe moves bits 19-21 to bits 1-3.
                IconTextButton(arrowModifier, null, icon, leftLabel, "Navigate Left", null, null, null, null, 0L,
                        onLeftClick, composer, flags shr 3 and 0x1c00 or 0x6006, flags shr 18 and 0xe, 994)
            }
            cv.p.b(composer)
            val rightModifier = y.g2_2.r(r2.m_2.a(baseModifier, rightRef, ConstrainRightArrow))
            composer.u(733328855)
            val rightMeasurePolicy = y.k_2.c(topStart, false, composer)
            composer.u(-1323940314)
            val rightDensity = composer.l(localDensity) as o2.d_2
            val rightLayoutDirection = composer.l(localLayoutDirection) as o2.m_2
            val rightViewConfiguration = composer.l(localViewConfiguration) as androidx.compose.ui.platform.n3_2
            val rightContent = r1.r_2.b(rightModifier)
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
            f.d_2.b(0, rightContent, h0.z_2.a(composer, composer, rightMeasurePolicy, setMeasurePolicy, composer,
                    rightDensity, setDensity, composer, rightLayoutDirection, setLayoutDirection, composer,
                    rightViewConfiguration, setViewConfiguration, composer), composer, 2058660585, 337476998)
            // Right arrow button, laid out right-to-left
            if (!hideArrows && rightLabel != null) {
                val arrowModifier = y.g2_2.s(m1.c_2.y(baseModifier, 0.0f, 0.0f, 8f, 0.0f, 11), null, 3)
                val direction = o2.m_2.Rtl
                val icon = c3.a_2.c()
                // The right button reads different bits from the left one: shr 6 moves bits 16-18
                // into 10-12 alongside 0x6036, and shr 21 moves bits 22-24 into 1-3. It also
                // passes Rtl where the left button passes null.
                IconTextButton(arrowModifier, direction, icon, rightLabel, "Navigate Right", null, null, null, null,
                        0L, onRightClick, composer, flags shr 6 and 0x1c00 or 0x6036, flags shr 21 and 0xe, 992)
            }
            composer.I()
            composer.I()
            composer.q()
            composer.I()
            composer.I()
            composer.u(511388516)
            // Boolean `or` does not short-circuit, so J runs for both refs on every pass. The
            // value from v() is replaced and stored with p() when either ref changed or when v()
            // returns o0.i_2.a_2.a.
            val refsChanged = composer.J(leftRef) or composer.J(rightRef)
            var centerConstraint = composer.v()
            if (refsChanged || centerConstraint === o0.i_2.a_2.a) {
                centerConstraint = ConstrainBetweenRefs(leftRef, rightRef)
                composer.p(centerConstraint)
            }
            composer.I()
            @Suppress("UNCHECKED_CAST")
            val centerModifier = r2.m_2.a(baseModifier, centerRef, centerConstraint as (r2.f_2) -> Unit)
            val contentPadding = l0.v_2.c
            val elevation = l0.v_2.b(buttonElevation(composer), 0, composer, 28)
            val buttonColors = l0.v_2.a(w1.b_2.a(R.color.button_day_night, composer),
                    w1.b_2.a(R.color.text_primary, composer), 0L, composer, 12)
            val shape = e0.f_2.a
            // Clicks go to onCenterClick. Bits 25-27 of flags become bits 1-3 of the last flag
            // argument.
            l0.c0_2.a(onCenterClick, centerModifier, false, shape, buttonColors, elevation, null, contentPadding, null,
                    v0.b_2.b(composer, -693585802, CenterButtonLabel(title, flags)), composer,
                    flags shr 24 and 0xe or 0x30000000, 324)
        }
    }
}
