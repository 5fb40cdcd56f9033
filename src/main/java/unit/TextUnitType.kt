/*
 * Tags a text unit kind with a Long whose bits from 32 up hold 0, 1 or 2, the positions TextUnit
 * reads, and toString maps any other value to "Invalid".
 */
package unit

@JvmInline
value class TextUnitType @PublishedApi internal constructor (private val value: Long) {

    companion object {

        val Unspecified = TextUnitType(0x00000000L)

        val Sp = TextUnitType(0x00000001.toLong() shl 32)

        val Em = TextUnitType(0x00000002.toLong() shl 32)
    }

    override fun toString(): String {
        return when (this) {
            Unspecified -> {
                "Unspecified"
            }
            Sp -> {
                "Sp"
            }
            Em -> {
                "Em"
            }
            else -> {
                "Invalid"
            }
        }
    }
}
