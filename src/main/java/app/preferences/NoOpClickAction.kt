/*
 * Shared do-nothing callback that TextPreference uses as its default onClick.
 */
package app.preferences

internal object NoOpClickAction : () -> Unit {
    override fun invoke() = Unit
}
