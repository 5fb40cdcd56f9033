package api.helper

import js.j0

object TimeoutSettings : (j0.b_2) -> Unit {
    override fun invoke(config: j0.b_2) {
        config.apply {
            e(10000L)
            // Each value is validated, then written through its property delegate
            val properties = j0.b_2.d
            // Validation comes before each write, so a rejected value never reaches the property.
            j0.b_2.a(5000L)
            b.b(this, 5000L, properties[1])
            j0.b_2.a(10000L)
            c.b(this, 10000L, properties[2])
        }
    }
}
