/*
 * An effect result with an empty dispose, returned by AppThemeVariant's system bar effect.
 */
package theme

import androidx.compose.runtime.DisposableEffectResult

class DarkThemeDisposable : DisposableEffectResult {

    override fun dispose() {
        // Do nothing
    }
}
