/*
 * When invoked in a disposable effect, creates a ContentLifecycleObserver for the view model, adds
 * it to the owner's lifecycle, and returns a LifecycleObserverDisposer given that same owner and
 * observer instance.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class ObserverDisposableEffect(
    private val owner: LifecycleOwner,
    private val viewModel: Main2ViewModel,
) : (DisposableEffectScope) -> LifecycleObserverDisposer {
    override fun invoke(scope: DisposableEffectScope): LifecycleObserverDisposer {
        val observer = ContentLifecycleObserver(viewModel)
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposer(
            lifecycleOwner = owner,
            observer = observer,
        )
    }
}
