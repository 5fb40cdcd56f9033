/*
 * A scope lambda that pairs scope.e with c.c, scope.d with c.b and scope.f with the stored
 * reference's b. It then hands scope.b a q_2.a wrapper and scope.a a t_2.a wrapper.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

class ConstrainEndToChain(private val constraintRef: r2.g_2) : (r2.f_2) -> Unit {
    override fun invoke(scope: r2.f_2) {
        androidx.activity.v_2.p(scope.e, scope.c.c)
        pg0.e(scope.d, scope.c.b)
        pg0.e(scope.f, constraintRef.b)
        val siblingRef = r2.q_2.a
        val parentRef = r2.t_2.a
        scope.b(r2.v_2(siblingRef))
        scope.a(r2.v_2(parentRef))
    }
}
