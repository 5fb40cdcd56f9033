/*
 * Differs from ConstrainTopCentered only in pairing scope.d with c.b instead of scope.f with c.d.
 * Both scope.b and scope.a still receive t_2.a wrappers.
 */
package app.home.sections

import com.google.android.gms.internal.ads.pg0

object ConstrainTopEndBox {
    val instance: (r2.f_2) -> Unit = { scope ->
        androidx.activity.v_2.p(scope.e, scope.c.c)
        androidx.activity.v_2.p(scope.g, scope.c.e)
        pg0.e(scope.d, scope.c.b)
        val parentRef = r2.t_2.a
        scope.b(r2.v_2(parentRef))
        scope.a(r2.v_2(parentRef))
    }
}
