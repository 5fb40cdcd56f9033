package names

/**
 * Kind 0: the four quarters of the sky (0 east, 1 south, 2 west, 3 north); kind 1: the lunar
 * mansions with their element and animal.
 */
class GongFangShouStarNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        0 -> "four_symbols"
        1 -> "mansion_animal"
        else -> throw IllegalArgumentException("No GongFangShouStarNameProvider table $kind")
    },
)
