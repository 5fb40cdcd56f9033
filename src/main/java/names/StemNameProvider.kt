package names

/** Kind 0: the ten heavenly stems. */
class StemNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        0 -> "stem"
        else -> throw IllegalArgumentException("No StemNameProvider table $kind")
    },
)
