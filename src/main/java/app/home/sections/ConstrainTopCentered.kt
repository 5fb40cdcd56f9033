/*
 * A single stateless lambda that pairs scope.e and scope.g with c.c and c.e, and scope.f with c.d.
 * It then hands t_2.a wrappers to both scope.b and scope.a.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

object ConstrainTopCentered {
    val instance: (r2.f_2) -> Unit = { scope ->
        androidx.activity.v_2.p(scope.e, scope.c.c)
        androidx.activity.v_2.p(scope.g, scope.c.e)
        pg0.e(scope.f, scope.c.d)
        val parentRef = r2.t_2.a
        scope.b(r2.v_2(parentRef))
        scope.a(r2.v_2(parentRef))
    }
}
