/*
 * Packs a year index and the year tab triples into an NTuple2 without changing either.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import account.NTuple2

class YearActionPageTabRowCombiner {
    suspend fun combiner(yearIndex: Int, years: List<Triple<String, Int, Boolean>>): NTuple2<Int, List<Triple<String, Int, Boolean>>> {
        return NTuple2(yearIndex, years)
    }
}
