package app.resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string resource [id] in the composition's locale. */
@Composable
fun resolveString(@StringRes id: Int): String = stringResource(id)
