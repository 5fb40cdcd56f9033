/*
 * Makes the same calls as ConstrainStartToParent, except that cs.f is passed with constraintRef.b
 * instead of cs.c.d.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

class ConstrainToAnchorBottom(
    val constraintRef: r2.g_2
) : (r2.f_2) -> Unit {
    override fun invoke(cs: r2.f_2) {
        androidx.activity.v_2.p(cs.e, cs.c.c)
        androidx.activity.v_2.p(cs.g, cs.c.e)
        pg0.e(cs.d, cs.c.b)
        pg0.e(cs.f, constraintRef.b)
        cs.b(r2.v_2(r2.q_2.a))
    }
}
