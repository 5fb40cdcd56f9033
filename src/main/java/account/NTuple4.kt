package account

/**
 * Destructuring yields t1 to t4 in order; copy changes named fields.
 */
data class NTuple4<T1, T2, T3, T4>(val t1: T1, val t2: T2, val t3: T3, val t4: T4) {
    // The Pair/Triple-style names some steps read them by.
    val first: T1 get() = t1
    val second: T2 get() = t2
    val third: T3 get() = t3
    val fourth: T4 get() = t4
}
