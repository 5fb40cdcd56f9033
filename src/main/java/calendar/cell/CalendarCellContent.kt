package calendar.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrobex.francecalendar.R
import country.CountryFlavor
import units.dpToSp
import androidx.compose.ui.res.dimensionResource

/**
 * Fills the padded cell with one image stretched to the full box, with no content description, so
 * it is treated as decorative.
 */
@Composable
fun emptyCell(showIcon: Boolean = false, modifier: Modifier, flavor: CountryFlavor = CountryFlavor.OTHERS) {
    Box(modifier = modifier.padding(4.dp)) {
        val context = LocalContext.current
        // Looks the drawable up by name at runtime in this app's package, not through a
        // compile-time R reference.
        val id = context.resources.getIdentifier(
            "empty_cell_app_icon",
            "drawable",
            context.packageName
        )
        Image(
            painter = painterResource(id = id),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )

    }
}

@Composable
fun calendarFooter(showLarge: Boolean = false, modifier: Modifier, flavor: CountryFlavor = CountryFlavor.OTHERS) {
    // Only two flavors get a footer line; every other flavor gets an empty string.
    val text = when (flavor) {
        CountryFlavor.MALAYSIA -> "almanac-one.example"
        CountryFlavor.SINGAPORE -> "almanac-two.example"
        else -> ""
    }

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (text.isNotBlank()) {
            if (showLarge) {
                // Both large lines share one size, read from a dimension resource and converted to
                // sp.
                val textSize =
                    dimensionResource(if (showLarge) R.dimen.large_dialog_cell_copyright_text else R.dimen.copyright_text).dpToSp()

                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 2.dp),
                    fontSize = textSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.colorDayOfMonth),
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    text = stringResource(id = R.string.calendar_copyright),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    fontSize = textSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.colorDayOfMonth),
                )

            } else {

                // Each compact line starts at 12 sp and drops 0.5 sp per layout while it
                // overflows, down to 4 sp; a line that fits at 10 sp settles after four steps
                // (11.5, 11, 10.5, 10).
                revealText(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 2.dp),
                    text = text,
                    fontSizeRange = FontSizeRange(4.sp, 12.sp, 0.5.sp),
                    color = colorResource(id = R.color.colorDayOfMonth),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
                revealText(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    text = stringResource(id = R.string.calendar_copyright),
                    fontSizeRange = FontSizeRange(4.sp, 12.sp, 0.5.sp),
                    color = colorResource(id = R.color.colorDayOfMonth),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Draws nothing itself; it shows only what the caller's modifier adds.
 */
@Composable
fun contentBox(modifier: Modifier) {
    Box(modifier)
}
