package app.json

import gy.c_2

/**
 * Stateless builder block that turns on three builder flags, d, c and a.
 */
object JsonConfigBlock : Function1<c_2, Unit> {
    override fun invoke(builder: c_2) {
        with(builder) {
            d = true
            c = true
            a = true
        }
    }
}
