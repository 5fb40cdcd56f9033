/*
 * Maps exact, case-sensitive phase names to fixed icon strings; any other name returns the
 * fallback string.
 */
package app.moonphase

class MoonPhaseIcons {
  companion object {
    fun moonPhaseIcon(moonPhaseIconText: String): String = when (moonPhaseIconText) {
      "MoonThirdQuarter" -> "\ud83c\udf17"
      "MoonNew" -> "\ud83c\udf11"
      "MoonFull" -> "\ud83c\udf15"
      "MoonFirstQuarter" -> "\ud83c\udf13"
      else -> "\ud83c\udf1d"
    }
  }
}
