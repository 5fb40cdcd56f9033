package names

/** Kind 0: the eight compass directions (0 north, clockwise). */
class DirectionNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        0 -> "direction"
        else -> throw IllegalArgumentException("No DirectionNameProvider table $kind")
    },
)
