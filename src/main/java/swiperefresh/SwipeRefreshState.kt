/*
 * Keeps a float starting at zero in a, read through a(), and the constructor's refreshing flag in
 * c, read through b().
 */
package swiperefresh

import com.google.android.gms.internal.ads.tr_2
import u.h2_2
import app.almanac.util.a_2

class SwipeRefreshState(isRefreshing: Boolean) {
    val a = a_2.c(0f)

    fun a(): Float = a.e()

    val b = h2_2()

    val c = tr_2.B(isRefreshing)

    fun b(): Boolean = c.value

    val d = tr_2.B(false)
}
