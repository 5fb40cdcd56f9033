/*
 * Same body as SemanticsDescriptionModifier: forwards the scope and stored value to r2.z_2.a.
 */
package app.home.sections

class SemanticsModifier(private val semanticsState: r2.x_2) : (x1.x_2) -> Unit {
    override fun invoke(scope: x1.x_2) {
        r2.z_2.a(scope, semanticsState)
    }
}
