/*
 * Click action that runs onDeselect only for an option that is not selected.
 */
package app.settings.ui

class SelectedClickAction(val selected: Boolean, val onDeselect: OptionSelectAction): () -> Unit {
    override fun invoke() {
        if(!selected) {
            onDeselect()
        }
    }
}
