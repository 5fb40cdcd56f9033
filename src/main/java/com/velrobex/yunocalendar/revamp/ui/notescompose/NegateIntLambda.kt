/*
 * Same negation as NegateIntAltLambda: -5 gives 5, and Int.MIN_VALUE maps to itself.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

object NegateIntLambda : Function1<Int, Int> {
    public override fun invoke(it: Int): Int {
        return -it
    }

}
