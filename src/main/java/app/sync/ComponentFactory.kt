/*
 * Declares creators for ValueStore parts, a TaskExecutor and a Component. Most take a lambda that
 * supplies or maps the wrapped value, while createFlags and createScheduler take nothing and
 * createComponent combines a spec, a binding configuration and timing.
 */
package app.sync

import binding.Bindings

interface ComponentFactory {
    fun createObserverBuilder(observerFactory: (Any?) -> Any?): ValueStore.ObserverBuilder
    fun createFlags(): ValueStore.Flags
    fun createExecutor(executorFactory: () -> Any?): TaskExecutor
    fun createSubscriber(subscriberFactory: (Any?) -> Any?): ValueStore.Subscriber
    fun createScheduler(): ValueStore.Scheduler
    fun createHandler(handlerFactory: () -> Any?): ValueStore.Handler
    fun createProvider(providerFactory: () -> Any?): ValueStore.Provider
    fun createComponent(componentFactory: ComponentSpec, configurationFactory: Bindings.Configuration, timingFactory: TimingSpec): Component
}
