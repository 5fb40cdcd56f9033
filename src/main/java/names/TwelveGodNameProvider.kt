package names

/** Kind 1: the twelve officers, Jian (Establish) first. */
class TwelveGodNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        1 -> "officer"
        else -> throw IllegalArgumentException("No TwelveGodNameProvider table $kind")
    },
)
