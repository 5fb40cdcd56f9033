/*
 * Zero-argument callable that passes labelPair's Int to callback, paired with false.
 */
package app.obdatia

class ClearSelectionAction(val callback : (Int,Boolean)-> Unit, val labelPair: Pair<String, Int>) : () -> Unit {
    override fun invoke() {
        callback(labelPair.second, false)
    }
}
