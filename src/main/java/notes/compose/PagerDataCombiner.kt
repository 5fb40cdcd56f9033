/*
 * Turns the latest per-year note lists into one emitted list of pairs, with one pair per slot in
 * values, where years[i] is the year of slot i. Each loaded list is grouped by month through the
 * view model and paired with a scroll index, and an unloaded slot becomes (null, null). It reads
 * the view model's initialized flag, selectedYear and dateKeyStateFlow, and it clears the flag, so
 * results depend on that shared state.
 */
package notes.compose

import app.date.parseCalendar
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.util2.Logger2
import java.util.Calendar

class PagerDataCombiner(
    private val viewModel: NotesComposeViewModel,
    private val years: List<Int>
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<Pair<*, Int?>>>,
        values: Array<List<CalendarNotes2>?>
    ) {
        val resultSize = values.size
        val result = ArrayList<Pair<*, Int?>>(resultSize)
        for (i in 0 until resultSize) {
            val list = values[i]
            var result2: Pair<*, Int?>
            if (list != null) {
                // years needs at least as many entries as values, or this index throws.
                val year = years[i]
                Logger2.log("onCalendarNotesDataUpdated year: $year  list size: ${list.size}")
                val the_first_index_after_current = 0
                val groupedNotes = viewModel.groupNotesByMonth(
                    false, list, viewModel.dataManager.getLanguageCode()
                )
                // Only the first update computes an initial scroll position; later updates get -1
                val scrollIndex: Int =
                    if (viewModel.initialized) {
                        // The flag is cleared inside the loop, so in one emission only the first
                        // non-null slot gets a computed index, and later slots get -1.
                        viewModel.initialized = false
                        var a: Int
                        val selectedYear = viewModel.selectedYear.value
                        // The target date is the dateKeyStateFlow value. Now is used when that key
                        // is blank or doesn't parse.
                        val dateForMove = if (viewModel.dateKeyStateFlow.value.isBlank()) {
                            Calendar.getInstance()
                        } else {
                            parseCalendar(viewModel.dateKeyStateFlow.value)
                                ?: Calendar.getInstance()
                        }
                        // The search runs only when the selected year is the target's year;
                        // otherwise the index is 0.
                        if (selectedYear == dateForMove.get(Calendar.YEAR)) {
                            a = 0
                            // a counts rendered items, one per month header and one per note, up
                            // to the first note after the target date, then steps back two,
                            // floored at 0. Example: Jan [past], Feb [past, future] counts 1, 2,
                            // 3, 4, then 4 − 2 = 2, which is the Feb header. With no note after
                            // the target, a ends at the total item count.
                            loop@ for (entry in groupedNotes.entries) {
                                val notes = entry.value
                                a = a + 1
                                for (j in the_first_index_after_current until notes.size) {
                                    val note = notes[j]
                                    if (note.calendar.after(dateForMove)) {
                                        if (a < 2) {
                                            if (a < 1) {
                                                break@loop
                                            } else {
                                                a = a - 1
                                                break@loop
                                            }
                                        } else {
                                            a -= 2
                                            break@loop
                                        }
                                    } else {
                                        a++
                                    }
                                }
                            }
                        } else {
                            a = 0
                        }
                        a
                    } else {
                        -1
                    }
                result2 = Pair(groupedNotes, scrollIndex)
            } else {
                result2 = Pair(null, null)
            }
            result.add(result2)
        }
        collector.emit(result)
    }
}
