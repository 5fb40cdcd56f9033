package com.google.android.gms.internal.ads

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import app.iap.BillingHelper

/**
 * Shared in-app billing state (the product ids and the one billing helper) and the vertical
 * link of a constrained layout.
 */
object pg0 {

    /** Subscription ids the billing helper queries. */
    @JvmField
    var h: List<String>? = null

    /** One-time product ids the billing helper queries. */
    @JvmField
    var i: List<String>? = null

    /** The billing helper, kept across activities. */
    @JvmField
    var j: BillingHelper? = null

    /** Links [anchorable] (a top or bottom) to [anchor] with no margin. */
    @JvmStatic
    fun e(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor) {
        anchorable.linkTo(anchor)
    }
}
