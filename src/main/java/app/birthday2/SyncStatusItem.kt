/*
 * Shows the birthday sync status above the list. When a sync time is recorded and birthdays exist,
 * it shows that time. When lastSyncMillis is negative and birthdays exist, it shows an error row
 * that can be tapped. Otherwise it shows neither. Every branch ends with the same 36dp-high
 * ContentLayout, so the height below the status is the same in all three cases.
 */
package app.birthday2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.ContentLayout
import app.date.formatDate
import com.velrobex.francecalendar.R
import java.util.Date

@Composable
fun SyncStatusItem(
    lastSyncMillis: Long,
    birthdays: List<BirthdayListItem>?,
    onRetry: () -> Unit
) {

    // A null or empty list counts as having no birthdays, so no status text shows then, whatever
    // the sync time.
    val hasBirthdays = birthdays != null && birthdays!!.size > 0
    when {
        // A value of exactly zero matches neither status branch and falls to the last one; only
        // negative values show the error row.
        lastSyncMillis > 0L && hasBirthdays -> {
            // The date is formatted with the localized date pattern, then followed by a fixed
            // 12-hour time such as "3:05 PM".
            Text(
                text = stringResource(
                    R.string.data_last_sync,
                    formatDate(
                        Date(lastSyncMillis),
                        stringResource(R.string.date_format_pattern)
                    ) + " " + formatDate(Date(lastSyncMillis), "h:mm a")
                ),
                modifier = Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight(),
                color = colorResource(R.color.text_primary),
                textAlign = TextAlign.Center
            )
            ContentLayout(Modifier.fillMaxWidth().height(36.dp))
        }
        lastSyncMillis< 0L && hasBirthdays-> {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = "Error",
                    tint = colorResource(R.color.error_color)
                )
                // Only this text is clickable, not the warning icon, so taps on the icon never
                // call onRetry.
                Text(
                    text = stringResource(R.string.data_sync_error),
                    modifier = Modifier.padding(16.dp).wrapContentWidth().wrapContentHeight().clickable(onClick = onRetry),
                    color = colorResource(R.color.error_color),
                    textAlign = TextAlign.Center
                )
            }
            ContentLayout(Modifier.fillMaxWidth().height(36.dp))
        }
        else->{
            ContentLayout(Modifier.fillMaxWidth().height(36.dp))
        }
    }

}
