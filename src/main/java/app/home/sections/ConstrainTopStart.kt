/*
 * Like ConstrainTopCentered but without the scope.g and c.e pairing. It keeps scope.e with c.c and
 * scope.f with c.d, and gives t_2.a to both b and a.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

object ConstrainTopStart {
    val instance: (r2.f_2) -> Unit = { scope ->
        androidx.activity.v_2.p(scope.e, scope.c.c)
        pg0.e(scope.f, scope.c.d)
        val parentRef = r2.t_2.a
        scope.b(r2.v_2(parentRef))
        scope.a(r2.v_2(parentRef))
    }
}
