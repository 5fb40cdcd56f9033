/*
 * Draws a lazy-list item that reports sync status, choosing its content from the last sync time
 * and whether any dated notes exist. A positive time with notes shows the last sync text; a
 * negative time with notes shows a tappable error message that calls the retry callback. Every
 * path ends with the same full-width, 36 dp ContentLayout.
 */
package notes.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.ContentLayout
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

internal class NotesSyncStatusItem(
    private val syncTime: Long,
    private val notesByDate: LinkedHashMap<String, ArrayList<CalendarNotes2>>,
    private val changedBits: Int,
    private val onRetry: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Zero falls through to the last branch: syncTime 0 with notes shows only the 36 dp
        // layout, and so does a positive time with an empty map.
        if (syncTime > 0 && notesByDate.isNotEmpty()) {
            LastSyncText(lastSyncTime = syncTime)
            ContentLayout(modifier = Modifier.fillMaxWidth()
                    .height(36.dp))
        } else if (syncTime < 0L) {
            // A negative sync time marks a failed sync; tapping the message retries
            if (notesByDate.isNotEmpty()) {
                // Padding comes before clickable, so the 16 dp margin lies outside the touch area.
                Text(text = stringResource(id = R.string.data_sync_error),
                        modifier = Modifier.padding(16.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable(onClick = onRetry),
                        color = colorResource(R.color.text_colorPrimary),
                        textAlign = TextAlign.Center)
                ContentLayout(modifier = Modifier.fillMaxWidth()
                        .height(36.dp))
            } else {
                ContentLayout(modifier = Modifier.fillMaxWidth()
                        .height(36.dp))
            }
        } else {
            ContentLayout(modifier = Modifier.fillMaxWidth()
                    .height(36.dp))
        }
    }
}
