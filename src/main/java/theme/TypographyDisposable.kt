/*
 * An effect result with an empty dispose, returned by AppThemeDefault's system bar effect.
 */
package theme

import androidx.compose.runtime.DisposableEffectResult

class TypographyDisposable : DisposableEffectResult {

    override fun dispose() {
        // Do nothing
    }
}
