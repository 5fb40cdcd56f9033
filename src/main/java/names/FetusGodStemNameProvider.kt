package names

/**
 * Kind 0: positions of the fetus god (by day stem-branch pair); kind 1: the Pengzu taboos of the
 * day stem.
 */
class FetusGodStemNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        0 -> "fetus_god"
        1 -> "pengzu_stem"
        else -> throw IllegalArgumentException("No FetusGodStemNameProvider table $kind")
    },
)
