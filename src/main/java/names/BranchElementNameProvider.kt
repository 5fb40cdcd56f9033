package names

/** Kind 0: the five elements; kind 1: the Pengzu taboos of the day branch. */
class BranchElementNameProvider(kind: Int) : AlmanacNameProvider(
    when (kind) {
        0 -> "element"
        1 -> "pengzu_branch"
        else -> throw IllegalArgumentException("No BranchElementNameProvider table $kind")
    },
)
