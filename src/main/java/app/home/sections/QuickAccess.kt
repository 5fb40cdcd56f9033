package app.home.sections

/**
 * Data class equality compares all four fields, so entries of the same type with different icons
 * are not equal.
 */
data class QuickAccess(val type: QuickAccessType, val iconifyCode: String, val labelStringResourceId: Int, val colorResourceId: Int)
