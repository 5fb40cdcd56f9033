/*
 * Built like ConstrainEndToChain, except that it pairs scope.g with c.e through v_2.p instead of
 * scope.d with c.b. It also swaps the wrappers, so scope.b gets t_2.a and scope.a gets q_2.a.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

class ConstrainStartToChain(private val constraintRef: r2.g_2) : (r2.f_2) -> Unit {
    override fun invoke(scope: r2.f_2) {
        androidx.activity.v_2.p(scope.e, scope.c.c)
        androidx.activity.v_2.p(scope.g, scope.c.e)
        pg0.e(scope.f, constraintRef.b)
        val parentRef = r2.t_2.a
        val siblingRef = r2.q_2.a
        scope.b(r2.v_2(parentRef))
        scope.a(r2.v_2(siblingRef))
    }
}
