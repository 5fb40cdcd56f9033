package names

/**
 * Kind 0: the Na Yin element of each stem-branch pair; kind 1: the 24 solar terms, Xiaohan
 * first.
 */
class GanZhiSolarTermNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        0 -> "nayin"
        1 -> "solar_term"
        else -> throw IllegalArgumentException("No GanZhiSolarTermNameProvider table $kind")
    },
)
