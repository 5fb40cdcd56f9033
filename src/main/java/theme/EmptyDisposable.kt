/*
 * An effect result with an empty dispose, returned by AppTheme's system bar effect.
 */
package theme

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {

    override fun dispose() {
        // Do nothing
    }
}
