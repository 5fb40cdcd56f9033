package app.home.sections

/**
 * Data class equality compares all four fields, so entries of the same type with different icons
 * are not equal.
 */
data class QuickAccess(val type: QuickAccessType, val iconifyCode: String, val labelStringResourceId: Int, val colorResourceId: Int) {
    val labelResId: Int get() = labelStringResourceId
    val colorResId: Int get() = colorResourceId
}

/** A tile of the home screen's quick access grid. */
typealias QuickAccessItem = QuickAccess

/** What a quick access tile opens. */
typealias QuickAccessTag = QuickAccessType
