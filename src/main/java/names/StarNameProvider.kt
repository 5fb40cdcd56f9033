package names

/** Kind 1: the 28 lunar mansions (0 Zhen, 1 Jiao ... 27 Yi). */
class StarNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        1 -> "mansion"
        else -> throw IllegalArgumentException("No StarNameProvider table $kind")
    },
)
