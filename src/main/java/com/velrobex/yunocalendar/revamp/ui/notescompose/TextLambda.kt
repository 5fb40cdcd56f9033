package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

class TextLambda(
    final val pair: Pair<String, Int>
) {
    @Composable
    public operator fun invoke() {
        // Only pair.first is passed to Text; the Int is unused here.
        Text(pair.first)
    }

}
