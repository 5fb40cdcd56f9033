/*
 * Draws the vector returned by CalendarDataHelpers.getSearchIcon() as a decorative icon tinted
 * with defaultColor and no content description.
 */
package app.birthday2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import theme.defaultColor
import com.velrobex.yunocalendar.data.localdata.CalendarDataHelpers

@Composable
fun DataButtonContent() {
    Icon(
        imageVector = CalendarDataHelpers.getSearchIcon(),
        contentDescription = null,
        tint = defaultColor,
    )
}
