/*
 * Pairs a count with a flow of items of type T.
 */
package app.sources

import kotlinx.coroutines.flow.Flow

interface CountedSource<T> {
    val count: Int
    fun flow(): Flow<T>
}
