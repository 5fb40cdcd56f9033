/*
 * Passes cs.d with cs.c.b to pg0.e, and cs.e and cs.g with cs.c.c and cs.c.e, then gives cs.b a
 * fixed 8f and cs.a r2.q_2.a.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

object ConstrainCenterInParent : (r2.f_2) -> Unit {
    override fun invoke(cs: r2.f_2) {
        pg0.e(cs.d, cs.c.b)
        androidx.activity.v_2.p(cs.e, cs.c.c)
        androidx.activity.v_2.p(cs.g, cs.c.e)
        val fixed = r2.s_2(8f)
        cs.b(r2.v_2(fixed))
        val dimension = r2.q_2.a
        cs.a(r2.v_2(dimension))
    }
}
