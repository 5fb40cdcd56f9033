/*
 * Makes the same calls as ConstrainCenterInParent, but passes cs.d with cs.c.b after cs.e and cs.g
 * rather than before them.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

object ConstrainFillParent : (r2.f_2) -> Unit {
    override fun invoke(cs: r2.f_2) {
        androidx.activity.v_2.p(cs.e, cs.c.c)
        androidx.activity.v_2.p(cs.g, cs.c.e)
        pg0.e(cs.d, cs.c.b)
        val fixed = r2.s_2(8f)
        cs.b(r2.v_2(fixed))
        val dimension = r2.q_2.a
        cs.a(r2.v_2(dimension))
    }
}
