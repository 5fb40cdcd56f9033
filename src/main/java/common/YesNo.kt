package common

/** A plain yes or no answer, such as whether remove-ads can still be bought. */
enum class YesNo {
    YES,
    NO,
}
