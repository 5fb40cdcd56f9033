/*
 * Passes cs.e, cs.g and cs.f with cs.c.c, cs.c.e and cs.c.d, then gives cs.b r2.v_2(r2.t_2.a).
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

object ConstrainEndToParent : (r2.f_2) -> Unit {
    override fun invoke(cs: r2.f_2) {
        androidx.activity.v_2.p(cs.e, cs.c.c)
        androidx.activity.v_2.p(cs.g, cs.c.e)
        pg0.e(cs.f, cs.c.d)
        cs.b(r2.v_2(r2.t_2.a))
    }
}
