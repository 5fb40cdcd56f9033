package app.birthday2

import r2.z_2

/**
 * Applies the same semanticsProperties to every node it is invoked on.
 */
internal class SemanticsBlock(
    val semanticsProperties: r2.x_2
) : (x1.x_2) -> Unit {
    override fun invoke(p1: x1.x_2) {
        z_2.a(
            p1,
            semanticsProperties,
        )
    }
}
