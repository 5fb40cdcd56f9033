/*
 * Renders the tag and date range at the top of a discovery card. A tag sits at the parent's top
 * start and shows text and a coloured background only for virtual events. The date line is
 * anchored under that tag. It is formatted with a pattern from string resources and a locale built
 * from the language code.
 */
package app.ui.components

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.date.calendarFromMillis
import app.util.LocaleUtils
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.isVirtualEvent
import java.text.SimpleDateFormat

@Composable
fun ConstraintLayoutScope.DiscoveryDates(
    discovery: DiscoverySimplified,
    languageCode: String
) {
  val (datesRef, textRef) = createRefs()
  // This Text is composed for every discovery, with empty text and an unspecified background for
  // non-virtual events, so textRef always exists for the date line to link to.
  Text(
      text = if (discovery.isVirtualEvent()) stringResource(R.string.discover_virtual_event) else "",
      modifier = Modifier
          .constrainAs(textRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
          }
          .background(
              if (discovery.isVirtualEvent()) colorResource(R.color.discovery_virtual_deal_tag_bg) else Color.Unspecified,
              MaterialTheme.shapes.small
          )
          .padding(horizontal = 8.dp, vertical = 2.dp),
      color = colorResource(R.color.discovery_virtual_deal_tag_text),
      fontSize = 12.sp,
      textAlign = TextAlign.Center
  )
  Text(
      modifier = Modifier
          .constrainAs(datesRef) {
            // Only the top is linked, so the dates sit at the start under the tag.
            top.linkTo(textRef.bottom)
          },
      text = buildString {
        // Both timestamps become calendars, and their time values are then formatted with the same
        // formatter.
        val startDate = discovery.startDate.calendarFromMillis()
        val endDate = discovery.endDate.calendarFromMillis()

        // The pattern comes from resources, so each translation can choose its own date layout.
        val pattern =
          stringResource(R.string.date_format_pattern)

        val locale = LocaleUtils.toLocale(languageCode)
        // The formatter is built on each call, so it always matches the current pattern and
        // languageCode.
        val dateFormat =
          SimpleDateFormat(pattern, locale)

        val startDateText: String = dateFormat.format(startDate.time)
        val endDateText: String = dateFormat.format(endDate.time)

        // The end date is appended only after a non-empty start date; an end date without a start
        // produces an empty line.
        if (!TextUtils.isEmpty(startDateText)) {
          append(startDateText)
          if (!TextUtils.isEmpty(endDateText)) {
            // Example: "12 May" and "14 May" give "12 May - 14 May", and maxLines allows that to
            // wrap onto a second line.
            append(" - ")
            append(endDateText)
          }
        }
      },
      color = colorResource(R.color.text_secondary),
      fontSize = 12.sp,
      maxLines = 2
  )
}
