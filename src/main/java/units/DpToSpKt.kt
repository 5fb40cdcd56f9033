package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** The font size that is as large on screen as this length, at the current density and font scale. */
@Composable
fun Dp.dpToSp(): TextUnit = with(LocalDensity.current) { this@dpToSp.toSp() }

/** Same as [Dp.dpToSp], taking the length as an argument. */
@Composable
@JvmName("dpToSpOf")
fun dpToSp(dp: Dp): TextUnit = dp.dpToSp()

@Composable
fun toSp(dp: Dp): TextUnit = dp.dpToSp()
