/*
 * Draws the notes list as one lazy column: a sticky header per map key, the notes under it, and a
 * final sync row. Each row reports clicks with the note, its header and its position within that
 * header's list, not its position in the whole column. The note text runs through highlighted,
 * which bolds each case-insensitive match of the search query. The sync row shows the last-sync
 * time only when a timestamp exists.
 */
package noteslist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.text.DateFormat
import java.util.Date

/**
 * Notes under sticky month headers (the keys of [data]), each row with its day, its text (matches
 * of [searchQuery] in bold), a reminder switch and an options button; the last row tells when the
 * notes were last synced and offers a sync. Callbacks get the note, its header and its index
 * within the header.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NotesListWithLazyColumn(
    modifier: Modifier = Modifier,
    data: LinkedHashMap<String, ArrayList<CalendarNotes2>>,
    searchQuery: String,
    onNoteClick: (CalendarNotes2, String, Int) -> Unit,
    onNoteOptionsClick: (CalendarNotes2, String, Int) -> Unit,
    onReminderToggled: (CalendarNotes2, String, Int, Boolean) -> Unit,
    timestamp: Long,
    onSyncClick: () -> Unit,
    initialScrollIndex: Int,
) {
    // A negative saved index is raised to 0, so -1 opens at the top. The index is read only when
    // the state is first remembered, so later changes to initialScrollIndex do not scroll the
    // list.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = maxOf(initialScrollIndex, 0))
    LazyColumn(modifier = modifier, state = listState) {
        // A LinkedHashMap keeps insertion order, so headers appear in the order the map was
        // filled.
        data.forEach { (header, notes) ->
            stickyHeader(key = "header-$header") {
                Text(
                    header,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                    fontWeight = FontWeight.Bold,
                )
            }
            // Lazy-list keys must be unique across the column. The header prefix keeps notes with
            // the same dateKey apart when they sit under different headers.
            itemsIndexed(notes, key = { _, note -> "$header-${note.dateKey}" }) { index, note ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onNoteClick(note, header, index) }
                        .padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight lets the date and text take the remaining width, so the switch
                    // and the options button keep their natural size.
                    Column(modifier = Modifier.weight(1f)) {
                        // The date uses the default locale's medium style, formatted from the
                        // note's Calendar.
                        Text(
                            DateFormat.getDateInstance(DateFormat.MEDIUM).format(note.calendar.time),
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Text(highlighted(note.notes, searchQuery))
                    }
                    // Notes that don't support reminders get no switch, and their options button
                    // moves right into the freed space.
                    if (note.isReminderFunctionSupported) {
                        Switch(
                            checked = note.isReminderEnabled,
                            onCheckedChange = { onReminderToggled(note, header, index, it) },
                        )
                    }
                    IconButton(onClick = { onNoteOptionsClick(note, header, index) }) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                }
            }
        }
        // The sync row is always added, even when data is empty, so the list never renders
        // completely blank.
        item(key = "sync") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // A timestamp of 0 means the notes were never synced, and then only the button is
                // shown.
                if (timestamp > 0) {
                    Text(
                        stringResource(
                            R.string.data_last_sync,
                            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(timestamp))
                        ),
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.weight(1f),
                    )
                }
                TextButton(onClick = onSyncClick) {
                    Text(stringResource(R.string.notes_sync))
                }
            }
        }
    }
}

/** [text] with every case-insensitive match of [query] in bold. */
private fun highlighted(text: String, query: String) = buildAnnotatedString {
    // A blank query returns the text unchanged. This check also matters for an empty query:
    // indexOf would keep matching at start, and start would never advance, so the loop would not
    // end.
    if (query.isBlank()) {
        append(text)
        return@buildAnnotatedString
    }
    // Trace with text "Cake and cake" and query "cake": a match at 0 appends "" and then a bold
    // "Cake", and start becomes 4. A match at 9 appends " and " and then a bold "cake", and start
    // becomes 13. No further match is found, so the tail appended is "". The bold parts keep the
    // casing found in the text.
    var start = 0
    while (true) {
        val found = text.indexOf(query, start, ignoreCase = true)
        if (found < 0) break
        append(text.substring(start, found))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(text.substring(found, found + query.length)) }
        start = found + query.length
    }
    append(text.substring(start))
}
