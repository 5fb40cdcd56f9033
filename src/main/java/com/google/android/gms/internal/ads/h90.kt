package com.google.android.gms.internal.ads

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Small factories for a state flow and a one-element list.
 */
object h90 {

    @JvmStatic
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> m(element: T): List<T> = listOf(element)
}
