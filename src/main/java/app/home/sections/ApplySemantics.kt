/*
 * Passes each received x1.x_2 value, together with the stored semantics, to r2.z_2.a.
 */
package app.home.sections

class ApplySemantics(
    val semantics: r2.x_2
) : (x1.x_2) -> Unit {
    override fun invoke(prop: x1.x_2) {
        r2.z_2.a(prop, semantics)
    }
}
