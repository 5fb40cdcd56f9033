package names

/**
 * Kind 0: the auspicious and inauspicious gods of a day; kind 1: the twelve duty gods, Qinglong
 * first.
 */
class ShenNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        0 -> "god"
        1 -> "zhi_shen"
        else -> throw IllegalArgumentException("No ShenNameProvider table $kind")
    },
)
