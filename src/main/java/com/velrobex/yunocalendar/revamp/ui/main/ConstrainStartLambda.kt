package com.velrobex.yunocalendar.revamp.ui.main

/**
 * Pins the item between the parent's start and the start of [end] (the item beside it) and centers
 * it vertically. Height wraps the content; width fills the constraints.
 */
internal class ConstrainStartLambda(
  private val end: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
  override fun invoke(it: androidx.constraintlayout.compose.ConstrainScope) {
    it.start.linkTo(it.parent.start)
    it.end.linkTo(end.start)
    it.top.linkTo(it.parent.top)
    it.bottom.linkTo(it.parent.bottom)
    it.height = androidx.constraintlayout.compose.Dimension.Companion.wrapContent
    it.width = androidx.constraintlayout.compose.Dimension.Companion.fillToConstraints
  }
}
