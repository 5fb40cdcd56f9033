/*
 * Extension operators let NTuple2 grow one field at a time up to NTuple9. NTuple2(a, b) + c + d
 * builds NTuple3(a, b, c) and then NTuple4(a, b, c, d), copying t1..tn in order at each step.
 */
package com.google.android.gms.internal.ads

import account.NTuple2
import account.NTuple3
import account.NTuple4
import account.NTuple5
import account.NTuple6
import account.NTuple7
import account.NTuple8
import account.NTuple9

// `tuple + value` gives a tuple one field longer, with value as its last field.

operator fun <A, B, C> NTuple2<A, B>.plus(c: C) = NTuple3(t1, t2, c)

operator fun <A, B, C, D> NTuple3<A, B, C>.plus(d: D) = NTuple4(t1, t2, t3, d)

operator fun <A, B, C, D, E> NTuple4<A, B, C, D>.plus(e: E) = NTuple5(t1, t2, t3, t4, e)

operator fun <A, B, C, D, E, F> NTuple5<A, B, C, D, E>.plus(f: F) = NTuple6(t1, t2, t3, t4, t5, f)

operator fun <A, B, C, D, E, F, G> NTuple6<A, B, C, D, E, F>.plus(g: G) = NTuple7(t1, t2, t3, t4, t5, t6, g)

operator fun <A, B, C, D, E, F, G, H> NTuple7<A, B, C, D, E, F, G>.plus(h: H) = NTuple8(t1, t2, t3, t4, t5, t6, t7, h)

/**
 * NTuple9 ends the chain, because this file gives it no plus.
 */
operator fun <A, B, C, D, E, F, G, H, I> NTuple8<A, B, C, D, E, F, G, H>.plus(i: I) =
    NTuple9(t1, t2, t3, t4, t5, t6, t7, t8, i)
