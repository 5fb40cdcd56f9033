package tuples

import account.NTuple2
import account.NTuple3
import account.NTuple4

/** The notes view model's names for the app's tuple classes. */
typealias Tuple2<A, B> = NTuple2<A, B>
typealias Tuple3<A, B, C> = NTuple3<A, B, C>
typealias Tuple4<A, B, C, D> = NTuple4<A, B, C, D>
