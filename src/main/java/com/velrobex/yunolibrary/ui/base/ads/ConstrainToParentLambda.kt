package com.velrobex.yunolibrary.ui.base.ads

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Pins the view to the bottom, start and end of the parent.
val constrainToParent: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.wrapContent
}
