package collections

/** List copies the screens work on. */
object ListConverters {
    /** A new mutable ArrayList holding [list]'s items in order. */
    @JvmStatic
    fun <T> toArrayList(list: List<T>): ArrayList<T> = ArrayList(list)
}
