/*
 * Keeps each edge in its own tr_2.B holder created from the constructor argument. The Insets
 * getters read the holder on every access, so a changed holder value shows through.
 */
package ui.insets

import com.google.android.gms.internal.ads.tr_2

class InsetsValues(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) : Insets {

    val leftState = tr_2.B(left)

    override val left: Int
        get() = leftState.value

    val topState = tr_2.B(top)

    override val top: Int
        get() = topState.value

    val rightState = tr_2.B(right)

    override val right: Int
        get() = rightState.value

    val bottomState = tr_2.B(bottom)

    override val bottom: Int
        get() = bottomState.value
}
