/*
 * Immutable two-value holder with data-class equality, hashing, copy and destructuring.
 */
package account

data class NTuple2<T1, T2>(val t1: T1, val t2: T2)
