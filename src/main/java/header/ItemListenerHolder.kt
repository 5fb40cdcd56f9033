package header

/**
 * Listeners shared by list adapters.
 */
object ItemListenerHolder {

    /** Told when a list's header row is clicked. */
    interface HeaderClickListener {
        fun onHeaderClick()
    }
}
