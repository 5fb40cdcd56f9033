/*
 * Renders one birthday as a card. It parses the birthday's dateKey as a yyyyMMdd date and builds
 * an age text from the period between that date and today. It shows the content, age and birth
 * year beside an avatar icon, with a delete button. The age text joins only the positive year,
 * month and day parts with commas, choosing a singular or plural string for each. Tapping delete
 * only passes the same Birthday to onDelete.
 */
package app.birthday2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.francecalendar.R
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun BirthdayCard(
    onDelete: (Birthday) -> Unit,
    birthday: Birthday
) {
    val context = LocalContext.current
    val dateFormatter=DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault())
    // The dateKey must be exactly eight characters in yyyyMMdd form, or LocalDate.parse throws
    // during composition.
    val dt=LocalDate.parse(birthday.dateKey,dateFormatter)
    // Period.between counts whole years, then months, then days. For 20200115 with today 20240310,
    // it gives 4 years, 1 month and 24 days. A future date gives negative fields, which fail every
    // check below.
    val diff = Period.between(dt, LocalDate.now())

    var ageText: String = ""

    if (diff.years > 0) {
        if (diff.years == 1) {
            ageText = context.getString(R.string.birthday_age_year, diff.years)
        } else {
            ageText = context.getString(R.string.birthday_age_years, diff.years)
        }
    }

    if (diff.months > 0) {
        // The separator is added only after an earlier part, so the text never starts with a
        // comma.
        if (ageText.isNotBlank()) {
            ageText = "$ageText, "
        }
        if (diff.months == 1) {
            ageText += context.getString(R.string.birthday_age_month, diff.months)
        } else {
            ageText += context.getString(R.string.birthday_age_months, diff.months)
        }
    }

    if (diff.days > 0) {
        if (ageText.isNotBlank()) {
            ageText = "$ageText, "
        }
        if (diff.days == 1) {
            ageText += context.getString(R.string.birthday_age_day, diff.days)
        } else {
            ageText += context.getString(R.string.birthday_age_days, diff.days)
        }
    }

    // Nothing to show (e.g. born today): fall back to "0 days"
    if (ageText.isBlank()) {
        ageText = context.getString(R.string.birthday_age_days, 0)
    }

    // The year is cut from the first four characters of dateKey, not taken from the parsed date.
    var year =birthday.dateKey.substring(0,4)
    var bornInText = context.getString(R.string.birthday_born_in, year)

    ConstraintLayout {
        // The avatar is pinned to the start, the delete button to the top end, and the text column
        // between them.
        val (iconRef, contentRef, actionRef) = createRefs()
        Icon(
            imageVector = Icons.Filled.AccountCircle,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            tint = Color.LightGray
        )
        IconButton(
            onClick = {
                onDelete.invoke(birthday)
            },
            modifier = Modifier
                .size(32.dp)
                .constrainAs(actionRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
        ) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
        }
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(contentRef) {
                    start.linkTo(iconRef.end)
                    end.linkTo(actionRef.start)
                    top.linkTo(parent.top)
                    // preferredWrapContent sizes the column to its text but lets it shrink to fit
                    // between the icon and the button.
                    width = Dimension.preferredWrapContent
                }
                .padding(8.dp)
        ) {
            Text(
                text = birthday.content,
                style = MaterialTheme.typography.titleSmall.copy(color = Color.LightGray)
            )
            Text(
                text = ageText,
                style = MaterialTheme.typography.bodyMedium.copy(color = Color.LightGray)
            )
            Text(
                text = bornInText,
                style = MaterialTheme.typography.bodyMedium.copy(color = Color.LightGray)
            )
        }
    }
}
