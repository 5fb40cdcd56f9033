package app.interactive.flow

/**
 * The previous/next month buttons under the grid of [month] (1-based) of [year]: whether each
 * shows, and its label (short month name, or the year when it crosses a year).
 */
data class CalendarMonthControlsUiData(
    val year: Int,
    val month: Int,
    val isLeftButtonVisible: Boolean,
    val isRightButtonVisible: Boolean,
    val leftButtonText: String,
    val rightButtonText: String,
) {
    val isPreviousVisible: Boolean get() = isLeftButtonVisible
    val isNextVisible: Boolean get() = isRightButtonVisible
    val previousText: String get() = leftButtonText
    val nextText: String get() = rightButtonText
}
