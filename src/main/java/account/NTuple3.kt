/*
 * Three-value data holder whose first, second and third return t1, t2 and t3.
 */
package account

data class NTuple3<T1, T2, T3>(val t1: T1, val t2: T2, val t3: T3) {
    val first: T1 get() = t1
    val second: T2 get() = t2
    val third: T3 get() = t3
}
