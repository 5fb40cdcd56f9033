package app.home.sections

/**
 * An index out of range throws from items[p1], even though the value is unused.
 */
class ItemAtGetter(val items: List<Any?>) : Function1<Int, Any?> {
    // Looks the item up but gives no content type.
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
