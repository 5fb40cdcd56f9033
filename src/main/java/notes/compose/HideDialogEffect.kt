/*
 * Effect body that hides a dialog by writing false into the shared visibility state, so
 * composables reading it recompose.
 */
package notes.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class HideDialogEffect(private val dialogVisible: MutableState<Boolean>) :
        suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        dialogVisible.value = false
    }
}
