/*
 * Lists calendar notes lazily and sends each note's clicks to onNoteClick. The list ends with an
 * add tile that calls onAddNote.
 */
package app.home.sections

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Locale
import com.velrobex.francecalendar.R

@Composable
fun NotesListContent(
    notes : List<CalendarNotes2>,
    locale: Locale,
    onNoteClick: (CalendarNotes2) -> Unit,
    onAddNote: () -> Unit
) {
    LazyColumn {
        // One entry per note, followed by the tile for adding a note
        items(notes.size + 1) { index ->
            if (index < notes.size) {
                NoteItem(notes[index], locale, onNoteClick)
            } else {
                // Only the extra last slot has an index equal to notes.size, so an empty list
                // shows just this tile; three notes, for example, fill items 0 to 2 and put the
                // tile at 3.
                ActionTile(
                    stringResource(id = R.string.notes_title),
                    Icons.Filled.Add,
                    colorResource(id = R.color.notes_color),
                    onAddNote
                )
            }
        }
    }
}
