/*
 * Immutable seven-value holder, destructurable through component1 to component7.
 */
package account

data class NTuple7<T1, T2, T3, T4, T5, T6, T7>(val t1: T1, val t2: T2, val t3: T3, val t4: T4, val t5: T5, val t6: T6, val t7: T7)
