/*
 * Holds a 2D velocity in pixels per second packed into one Long, with x in the high 32 bits and y
 * in the low 32 bits as Float bits; copy, plus and minus rebuild it through c_2.e.
 */
package unit

import m1.c_2

@JvmInline
value class Velocity(
    val packedValue: Long
) {

    companion object {

        val Zero = Velocity(c_2.e(0.0f, 0.0f))
    }

    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    fun copy(
        x: Float = this.x,
        y: Float = this.y
    ) = Velocity(c_2.e(x, y))

    operator fun minus(other: Velocity): Velocity = Velocity(c_2.e(x - other.x, y - other.y))

    operator fun plus(other: Velocity): Velocity = Velocity(c_2.e(x + other.x, y + other.y))

    override fun toString() = "($x, $y) px/sec"
}
