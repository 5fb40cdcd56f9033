package notesui

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

/**
 * What the notes screen shows: one month-grouped map per year tab ([yearNotes] and [years] share
 * indices), the search results, and the reminder footer.
 */
data class NotesUiData(
    val languageCode: String,
    val yearNotes: List<LinkedHashMap<String, ArrayList<CalendarNotes2>>>,
    val years: List<Int>,
    val currentPage: Int,
    val searchResults: LinkedHashMap<String, ArrayList<CalendarNotes2>>,
    val searchQuery: String,
    val isSearchMode: Boolean,
    val isRefreshing: Boolean,
    /** When the notes were last synced (epoch ms); 0 when never. */
    val timestamp: Long,
    /** Indices into the "days to remind" options; null while reminders are off. */
    val scheduledReminders: List<String>?,
    /** Colour resource of the reminder footer. */
    val reminderState: Int,
    val showSignInPrompt: Boolean = false,
    /** First visible row of each page, by page index. */
    val scrollPositions: Map<Int, Int> = emptyMap(),
) {
    val reminderDays: List<Int>?
        get() = scheduledReminders?.mapNotNull { it.toIntOrNull() }
}
