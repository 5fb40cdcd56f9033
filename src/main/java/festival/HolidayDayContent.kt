/*
 * Lays out one fest day as a row: a left column with the date, a bold title and a description, and
 * a count-down text centred in a box pinned to the right edge. Both children are linked to the
 * parent's top and bottom, so they are vertically centred against each other. The column's right
 * edge follows the box, so the box's measured width decides how much room the texts get. Title,
 * description and count-down that are null become empty strings, so each Text is still laid out.
 */
package festival

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem

@Composable
fun HolidayDayContent(
  dayItem: FestDayItem,
) {
    ConstraintLayout {
        // These refs let the column and the box be constrained to each other as well as to the
        // parent.
        val (infoColumn, countDownBox) = createRefs()

        // Date, title and description fill the space left of the count-down box.
        Column(
            modifier = Modifier
                .constrainAs(infoColumn) {
                    start.linkTo(parent.start)
                    // Linking to the box's start rather than the parent's end keeps the texts from
                    // running underneath the count-down.
                    end.linkTo(countDownBox.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The column is sized to the span between parent start and box start instead
                    // of to its own content, so long titles wrap inside that span.
                    width = Dimension.fillToConstraints
                }
                .padding(start = 20.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // Each text turns off font padding, so the 2.dp top paddings are the only gaps between
            // the lines.
            Text(
                text = dayItem.date,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodySmall.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )

            // A null title falls back to an empty string rather than skipping the Text.
            val title = dayItem.title?.resolveCompose().orEmpty()
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )

            val description = dayItem.description?.resolveCompose().orEmpty()
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodySmall.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }

        // The box has no start constraint, so it measures to its text and sits at the parent's
        // end; the padding comes before constrainAs and so counts in its size.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .constrainAs(countDownBox) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentAlignment = Alignment.Center,
        ) {
            // A null count-down shows as empty text, leaving only the 8.dp padding around it.
            val countDown = dayItem.countDown?.resolveCompose().orEmpty()
            Text(
                text = countDown,
                modifier = Modifier.wrapContentSize(),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodySmall.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
    }
}
