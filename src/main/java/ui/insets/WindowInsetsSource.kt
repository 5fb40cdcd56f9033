/*
 * Defines a window insets source and its per-item insets. The companions hold shared defaults: an
 * EmptyInsets item and a WindowInsetsHolder built on top of it.
 */
package ui.insets

interface WindowInsetsSource {

    val defaultInsets: InsetsItem

    companion object WindowInsetsDefaults {

        val emptyWindow = WindowInsetsHolder()
    }

    interface InsetsItem : Insets {

        val current: Insets

        val source: Insets

        val isVisible: Boolean

        val isFlagged: Boolean

        /**
         * The size of the inset
         */
        val size: Float

        companion object {
            val insetsSide = EmptyInsets()
        }
    }
}
