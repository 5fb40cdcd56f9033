package ui.insets

import insetvalues.ZeroInsets

/**
 * Represents the insets for a window in pixels.
 *
 * @see [WindowInsetsSource.defaultInsets]
 */
interface Insets {

    val left: Int

    val top: Int

    val right: Int

    val bottom: Int

    /**
     * Shared instance used as the seed when WindowInsetsHolder folds its bar insets.
     */
    companion object InsetsDefaults {
        val zero = ZeroInsets()
    }
}
