/*
 * A scope lambda that makes two v_2.p calls and two pg0.e calls. These pair scope fields with
 * fields of scope.c and with the two stored references. It then passes a wrapper of q_2.a to
 * scope.b and a wrapper of t_2.a to scope.a.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

class ConstrainBetweenRefs(
    private val startRef: r2.g_2,
    private val endRef: r2.g_2
) : (r2.f_2) -> Unit {
    override fun invoke(scope: r2.f_2) {
        androidx.activity.v_2.p(scope.e, scope.c.c)
        androidx.activity.v_2.p(scope.g, scope.c.e)
        pg0.e(scope.d, startRef.d)
        pg0.e(scope.f, endRef.b)
        val siblingRef = r2.q_2.a
        val parentRef = r2.t_2.a
        scope.b(r2.v_2(siblingRef))
        scope.a(r2.v_2(parentRef))
    }
}
