package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class ShowAlertCoroutine(
    private val receiver: PointerInputScope,
    private val callback: () -> Unit,
) {
    /**
     * Suspends while the tap detector runs. The Offset argument to the lambda is ignored.
     */
    suspend operator fun invoke() {
        // The gesture detector suspends this coroutine until the pointer input ends.
        receiver.detectTapGestures(onLongPress = { _: Offset -> callback() })
    }
}
