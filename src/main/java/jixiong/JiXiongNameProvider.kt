/*
 * Selects the "jixiong" almanac name table for kind 0; any other kind throws
 * IllegalArgumentException during construction.
 */
package jixiong

import names.AlmanacNameProvider

/** Kind 0: auspicious (0) and inauspicious (1). */
class JiXiongNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        0 -> "jixiong"
        else -> throw IllegalArgumentException("No JiXiongNameProvider table $kind")
    },
)
