package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.runtime.Composable
import l0.p5_2

class TextLambda(
    final val pair: Pair<String, Int>
) {
    @Composable
    public operator fun invoke() {
        // Only pair.first is passed to p5_2.b; the Int is unused here.
        p5_2.b(pair.first)
    }

}
