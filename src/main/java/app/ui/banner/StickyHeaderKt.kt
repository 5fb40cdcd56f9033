/*
 * Draws a full-width bold header row on a solid background, with its text taken from
 * DialogText.resolveCompose().
 */
package app.ui.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogText
import com.velrobex.francecalendar.R
import androidx.compose.ui.text.font.FontWeight

@Composable
fun StickyHeaderText(
    text: DialogText,
    color: Color,
    backgroundColor: Color
) {
    // Background comes before padding in the chain, so the colour also fills the padded area, and
    // fillMaxWidth makes it span the whole row even when the text is short; side padding is a
    // fixed 8 dp, while top and bottom padding come from dimension resources.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .padding(
                start = 8.dp,
                top = dimensionResource(id = R.dimen.sticky_header_padding_top),
                end = 8.dp,
                bottom = dimensionResource(id = R.dimen.sticky_header_padding_bottom)
            ),
        text = text.resolveCompose(),
        color = color,
        fontWeight = FontWeight.Bold
    )
}
