package names

/** Kind 0: western star signs, Aries first; kind 1: the activities of the yi and ji lists. */
class HoroscopeYiJiNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        0 -> "horoscope"
        1 -> "yiji"
        else -> throw IllegalArgumentException("No HoroscopeYiJiNameProvider table $kind")
    },
)
