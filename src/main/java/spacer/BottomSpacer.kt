package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space left below the last item of a scrolling page, clear of the bottom bar. */
@Composable
fun BottomSpacer() = Spacer(modifier = Modifier.height(64.dp))
