package com.velrobex.yunocalendar.revamp.ui.main

/**
 * Places the item between the anchor's end and the parent's end, centered vertically. Height wraps
 * the content; width fills the constraints (shared with the anchor).
 */
internal class ConstrainAnchorLambda(
  private val anchor: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
  override fun invoke(it: androidx.constraintlayout.compose.ConstrainScope) {
    it.top.linkTo(it.parent.top)
    it.bottom.linkTo(it.parent.bottom)
    it.end.linkTo(it.parent.end)
    it.start.linkTo(anchor.end)
    it.width = androidx.constraintlayout.compose.Dimension.Companion.fillToConstraints
    it.height = androidx.constraintlayout.compose.Dimension.Companion.wrapContent
  }
}
