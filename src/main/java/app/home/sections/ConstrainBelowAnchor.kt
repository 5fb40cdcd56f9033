/*
 * Passes cs.d with anchor.d to pg0.e, and cs.e, cs.g and cs.f with fields of cs.c, then gives
 * r2.v_2(r2.t_2.a) to both cs.b and cs.a.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

class ConstrainBelowAnchor(
    val anchor: r2.g_2
) : (r2.f_2) -> Unit {
    override fun invoke(cs: r2.f_2) {
        androidx.activity.v_2.p(cs.e, cs.c.c)
        androidx.activity.v_2.p(cs.g, cs.c.e)
        pg0.e(cs.d, anchor.d)
        pg0.e(cs.f, cs.c.d)
        val dimension = r2.t_2.a
        cs.b(r2.v_2(dimension))
        cs.a(r2.v_2(dimension))
    }
}
