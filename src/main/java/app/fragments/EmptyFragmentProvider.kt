/*
 * Supplies no fragments, but constructing one calls createScheduler on the given factory.
 */
package app.fragments

import app.sync.ComponentFactory

class EmptyFragmentProvider(storageManager: ComponentFactory) :
    FragmentProvider {
    override val fragments: Iterable<Any> = emptyList()

    init {
                storageManager.createScheduler()
    }
}
