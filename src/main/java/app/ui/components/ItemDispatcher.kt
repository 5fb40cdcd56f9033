/*
 * Callable that runs onDone when index is 0 and otherwise passes one item to onItem.
 */
package app.ui.components

import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery

class ItemDispatcher(
    private val index: Int,
    private val items: List<FeaturedDiscovery>,
    private val onDone: () -> Unit,
    private val onItem: (FeaturedDiscovery) -> Unit
) : () -> Unit {

  override fun invoke() {
    if (index == 0) {
      onDone()
    } else {
      // index is one-based here: index 1 gives items[0].
      onItem(items[index - 1])
    }
  }
}
