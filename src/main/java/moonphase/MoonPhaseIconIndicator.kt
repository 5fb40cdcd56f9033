package moonphase

/** The emoji shown in a cell for its moon phase. */
object MoonPhaseIconIndicator {

    /** [moonPhase] names a phase (new, first quarter, full, last quarter); other text is shown as it is. */
    fun getIcon(moonPhase: String): String {
        val phase = moonPhase.lowercase()
        return when {
            phase.contains("new") -> "\uD83C\uDF11"
            phase.contains("first") -> "\uD83C\uDF13"
            phase.contains("full") -> "\uD83C\uDF15"
            phase.contains("last") || phase.contains("third") -> "\uD83C\uDF17"
            else -> moonPhase
        }
    }
}
