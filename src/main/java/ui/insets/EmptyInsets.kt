/*
 * An insets item that is hidden, unflagged and of size zero, whose source and current are both
 * Insets.zero. Its four edge values are read through b_2 calls that pass the item itself.
 */
package ui.insets

import androidx.recyclerview.widget.b_2

class EmptyInsets : WindowInsetsSource.InsetsItem {

        override val source: Insets = Insets.InsetsDefaults.zero
        override val current: Insets = source
        override val isVisible: Boolean = false
        override val isFlagged: Boolean = false
        override val size: kotlin.Float = 0f

        override val left: Int
            get() = b_2.b(this)
        override val top: Int
            get() = b_2.d(this)
        override val right: Int
            get() = b_2.c(this)
        override val bottom: Int
            get() = b_2.a(this)
    }
