/*
 * Effect body that shows a dialog by writing true into the shared visibility state; it pairs with
 * HideDialogEffect.
 */
package notes.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ShowDialogEffect(private val dialogVisible: MutableState<Boolean>) :
        suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        dialogVisible.value = true
    }
}
