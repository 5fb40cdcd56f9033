/*
 * A scope lambda that links scope.d with c.b and scope.e with the stored reference's e. It then
 * gives separate t_2.a wrappers to both scope.b and scope.a.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

class ConstrainBottomStart(private val constraintRef: r2.g_2) : (r2.f_2) -> Unit {
    override fun invoke(scope: r2.f_2) {
        pg0.e(scope.d, scope.c.b)
        androidx.activity.v_2.p(scope.e, constraintRef.e)
        val parentRef = r2.t_2.a
        scope.b(r2.v_2(parentRef))
        scope.a(r2.v_2(parentRef))
    }
}
