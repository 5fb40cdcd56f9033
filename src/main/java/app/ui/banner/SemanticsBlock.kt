/*
 * Casts its argument to x1.x_2 and passes it, with semantics, to z_2.a.
 */
package app.ui.banner

import r2.z_2

class SemanticsBlock(
    val semantics: r2.x_2,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?): Unit {
        val blk = scope as x1.x_2
        z_2.a(blk, semantics)
    }
}
