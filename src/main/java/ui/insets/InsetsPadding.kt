package ui.insets

import com.google.android.gms.internal.ads.tr_2
import kotlin.NoWhenBranchMatchedException
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import y.s1_2

class InsetsPadding(
    val insets: WindowInsetsSource.InsetsItem,
    val density: Density,
) : s1_2 {

    /**
     * Flags start false and sizes start at Dp(0f), so the window inset is ignored on every side
     * until a flag is set.
     */
    val startVisible = tr_2.B(false)

    val topVisible = tr_2.B(false)

    val endVisible = tr_2.B(false)

    val bottomVisible = tr_2.B(false)

    val startSize = tr_2.B(Dp(0f))

    val topSize = tr_2.B(Dp(0f))

    val endSize = tr_2.B(Dp(0f))

    val bottomSize = tr_2.B(Dp(0f))

    /**
     * The top inset is converted through density and added only while topVisible is true.
     */
    override fun c(): Float =
        topSize.value.a + (if (topVisible.value) density.l0(insets.top) else 0f)

    override fun a(): Float =
        bottomSize.value.a + (if (bottomVisible.value) density.l0(insets.bottom) else 0f)

    // Right padding: ordinal 0 is left-to-right, ordinal 1 is right-to-left
    override fun d(layoutDirection: LayoutDirection): Float = when (layoutDirection.ordinal) {
        0 ->
            endSize.value.a + (if (endVisible.value) density.l0(insets.right) else 0f)
        // In right-to-left the start side is on the right, so start size and start flag govern the
        // right inset.
        1 ->
            startSize.value.a + (if (startVisible.value) density.l0(insets.right) else 0f)
        else -> throw NoWhenBranchMatchedException()
    }

    // Left padding: ordinal 0 is left-to-right, ordinal 1 is right-to-left
    override fun b(layoutDirection: LayoutDirection): Float = when (layoutDirection.ordinal) {
        0 ->
            startSize.value.a + (if (startVisible.value) density.l0(insets.left) else 0f)
        // Likewise the end side is on the left in right-to-left, so end size and end flag govern
        // the left inset.
        1 ->
            endSize.value.a + (if (endVisible.value) density.l0(insets.left) else 0f)
        else -> throw NoWhenBranchMatchedException()
    }
}
