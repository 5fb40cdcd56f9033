/*
 * Returns the current value of the repository's shouldShowAdsFlow by taking its first emission;
 * the overload taking a scope ignores it and delegates.
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ShouldShowAdsCollector(
    private val repository: AdsRepository
) : suspend (CoroutineScope) -> TriState {
    override suspend fun invoke(scope: CoroutineScope): TriState = invoke()

    suspend operator fun invoke(): TriState {
        return repository.shouldShowAdsFlow.first()
    }
}
