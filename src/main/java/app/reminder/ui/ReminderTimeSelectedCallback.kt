package app.reminder.ui

/** Receives the index of the reminder time the user picked from the list the screen shows. */
fun interface ReminderTimeSelectedCallback {
    fun onTimeSelected(index: Int)
}
