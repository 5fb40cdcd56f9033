package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.LayoutDirection
import app.ui.banner.IconTextButtonLayout

/**
 * The previous / next month button of the home calendar card: an arrow and the month's name, laid
 * out in [layoutDirection] (Rtl puts the arrow after the name).
 */
@Composable
fun MonthNavigationButton(
    modifier: Modifier = Modifier,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    icon: ImageVector,
    text: String,
    contentDescription: String?,
    onClick: () -> Unit,
) = IconTextButtonLayout(
    modifier = modifier,
    layoutDirection = layoutDirection,
    icon = rememberVectorPainter(icon),
    label = text,
    contentDescription = contentDescription,
    onClick = onClick,
)
