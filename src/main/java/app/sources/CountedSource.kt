package app.sources

import kx.h_2

/**
 * Pairs an item count with a method that produces the items.
 */
interface CountedSource<T> {
    val count: Int
    fun flow(): h_2<T>
}
