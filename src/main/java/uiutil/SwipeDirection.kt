package uiutil

/** Direction of a horizontal swipe over the calendar: Left shows the next page, Right the previous. */
enum class SwipeDirection { Left, Right }
