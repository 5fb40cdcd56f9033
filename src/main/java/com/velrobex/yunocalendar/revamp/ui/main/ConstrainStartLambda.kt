package com.velrobex.yunocalendar.revamp.ui.main

/**
 * Pins the item to the parent's start and centers it vertically. Height wraps the content; width
 * fills the constraints.
 */
internal object ConstrainStartLambda : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
  override fun invoke(it: androidx.constraintlayout.compose.ConstrainScope) {
    it.start.linkTo(it.parent.start)
    it.top.linkTo(it.parent.top)
    it.bottom.linkTo(it.parent.bottom)
    it.height = androidx.constraintlayout.compose.Dimension.Companion.wrapContent
    it.width = androidx.constraintlayout.compose.Dimension.Companion.fillToConstraints
  }
}
