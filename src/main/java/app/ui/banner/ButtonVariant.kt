/*
 * Sealed set of two button styles, Filled and Outlined, carrying no data.
 */
package app.ui.banner

sealed class ButtonVariant {
    object Filled : ButtonVariant()

    object Outlined : ButtonVariant()
}
