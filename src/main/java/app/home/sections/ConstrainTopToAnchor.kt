/*
 * Passes cs.e with cs.c.c, cs.d with anchor.d and cs.f with cs.c.d, then gives cs.b r2.q_2.a and
 * cs.a r2.t_2.a.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

class ConstrainTopToAnchor(
    val anchor: r2.g_2
) : (r2.f_2) -> Unit {
    override fun invoke(cs: r2.f_2) {
        androidx.activity.v_2.p(cs.e, cs.c.c)
        pg0.e(cs.d, anchor.d)
        pg0.e(cs.f, cs.c.d)
        cs.b(r2.v_2(r2.q_2.a))
        cs.a(r2.v_2(r2.t_2.a))
    }
}
