/*
 * Draws a Material 3 button that holds an icon, a gap and a text label. IconTextButton takes every
 * styling value explicitly and hands each one to Button. IconTextButtonLayout fills in defaults
 * from app resources and the theme, then calls IconTextButton inside a scope that overrides the
 * layout direction. Calls that need the app's standard look go through the layout variant, while
 * IconTextButton suits calls that supply their own padding, elevation, colours, shape and tint.
 */
package app.ui.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import theme.defaultButtonElevation
import com.velrobex.francecalendar.R

/**
 * Button with icon and text label.
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    label: String,
    contentDescription: String? = null,
    contentPadding: PaddingValues,
    elevation: ButtonElevation,
    colors: ButtonColors,
    shape: Shape,
    tint: Color,
    onClick: () -> Unit
) {
    // Button lays its content out in a row, so the icon, the spacer and the text sit side by side
    // in that order.
    Button(
        modifier = modifier,
        contentPadding = contentPadding,
        elevation = elevation,
        colors = colors,
        shape = shape,
        onClick = onClick
    ) {
        // The size comes from the Material default rather than from the painter, so any image is
        // scaled to the standard button icon size and tint recolours it; a null contentDescription
        // leaves the icon out for accessibility services.
        Icon(
            modifier = Modifier.size(ButtonDefaults.IconSize),
            painter = icon,
            contentDescription = contentDescription,
            tint = tint
        )

        // Gives the standard Material gap between the icon and the label.
        Spacer(
            modifier = Modifier.size(ButtonDefaults.IconSpacing)
        )

        // Takes its colour from the content colour that Button supplies through colors.
        Text(text = label)
    }
}

/**
 * Pressed elevation is 0 dp, so the button drops flat while held, and the theme sets the resting
 * elevation; colours and tint are read from colour resources during composition, and CircleShape
 * gives fully rounded ends.
 */
@Composable
fun IconTextButtonLayout(
    modifier: Modifier = Modifier,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    icon: Painter,
    label: String,
    contentDescription: String? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = defaultButtonElevation(),
        pressedElevation = 0.dp
    ),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(id = R.color.button_day_night),
        contentColor = colorResource(id = R.color.text_primary)
    ),
    shape: Shape = CircleShape,
    tint: Color = colorResource(id = R.color.text_primary),
    onClick: () -> Unit
) {
    // Overriding LocalLayoutDirection swaps start and end for everything inside, so with Rtl the
    // icon is drawn to the right of the label and the start and end content padding swap too; the
    // default Ltr keeps the icon first even in a right-to-left screen.
    CompositionLocalProvider(
        LocalLayoutDirection provides layoutDirection
    ) {
        IconTextButton(
            modifier = modifier,
            icon = icon,
            label = label,
            contentDescription = contentDescription,
            contentPadding = contentPadding,
            elevation = elevation,
            colors = colors,
            shape = shape,
            tint = tint,
            onClick = onClick
        )
    }
}
