/*
 * Packs a text size into one Long. The low 32 bits hold the Float value's bits, and bits 32–39
 * index the types table; toString renders both parts.
 */
package unit

import com.google.android.gms.internal.ads.tr_2

@JvmInline
value class TextUnit @PublishedApi internal constructor(
    @PublishedApi
    internal val packedValue: Long
) {

    companion object {

        val Unspecified: Long = tr_2.I(Float.NaN, 0L)

        @PublishedApi
        internal val types: Array<TextUnitType> = arrayOf(
            TextUnitType.Unspecified,
            TextUnitType.Sp,
            TextUnitType.Em
        )
    }

    val value: Float
        get() {
            return Float.fromBits((packedValue and 0xffffffffL).toInt())
        }

    val type: TextUnitType
        get() {
            // Example: Sp is encoded as 1 shl 32, so bits 32–39 read 1 and select types[1]; a
            // value of 16 then prints as "16.0.sp".
            return types[((packedValue and 0xff00000000L) ushr 32).toInt()]
        }

    override fun toString(): String {
        return when (type) {
            TextUnitType.Unspecified -> {
                "Unspecified"
            }
            TextUnitType.Sp -> {
                "$value.sp"
            }
            TextUnitType.Em -> {
                "$value.em"
            }
            else -> {
                "Invalid"
            }
        }
    }
}
