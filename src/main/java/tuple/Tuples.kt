/*
 * Defines data classes for five to nine values. In Tuples, each builder copies a tuple's fields in
 * order and appends one value, so chained calls grow a Quadruple step by step up to a Nonuple.
 * Each step builds a new instance and leaves its input unchanged. Every type parameter is out, so
 * a tuple of Int values can be used where a tuple of Number is expected.
 */
package tuple

/** Four values, for flows that combine more than [Triple] holds. */
data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

/**
 * As data classes, equals, hashCode, toString and the componentN functions use all fields in
 * declaration order.
 */
data class Quintuple<out A, out B, out C, out D, out E>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E)

data class Sextuple<out A, out B, out C, out D, out E, out F>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F,
)

data class Septuple<out A, out B, out C, out D, out E, out F, out G>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F, val seventh: G,
)

data class Octuple<out A, out B, out C, out D, out E, out F, out G, out H>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F, val seventh: G, val eighth: H,
)

data class Nonuple<out A, out B, out C, out D, out E, out F, out G, out H, out I>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F, val seventh: G, val eighth: H,
    val ninth: I,
)

/** Each step appends one value to a tuple, giving the next larger one. */
object Tuples {
    /**
     * For example, v(Quadruple(1, 2, 3, 4), 5) gives Quintuple(1, 2, 3, 4, 5). Then w adds a sixth
     * value the same way.
     */
    fun <A, B, C, D, E> v(t: Quadruple<A, B, C, D>, e: E) = Quintuple(t.first, t.second, t.third, t.fourth, e)
    fun <A, B, C, D, E, F> w(t: Quintuple<A, B, C, D, E>, f: F) = Sextuple(t.first, t.second, t.third, t.fourth, t.fifth, f)
    fun <A, B, C, D, E, F, G> x(t: Sextuple<A, B, C, D, E, F>, g: G) =
        Septuple(t.first, t.second, t.third, t.fourth, t.fifth, t.sixth, g)
    fun <A, B, C, D, E, F, G, H> y(t: Septuple<A, B, C, D, E, F, G>, h: H) =
        Octuple(t.first, t.second, t.third, t.fourth, t.fifth, t.sixth, t.seventh, h)
    /**
     * Nonuple is the largest size, so z is the last step.
     */
    fun <A, B, C, D, E, F, G, H, I> z(t: Octuple<A, B, C, D, E, F, G, H>, i: I) =
        Nonuple(t.first, t.second, t.third, t.fourth, t.fifth, t.sixth, t.seventh, t.eighth, i)
}
