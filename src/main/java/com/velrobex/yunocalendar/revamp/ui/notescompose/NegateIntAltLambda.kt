/*
 * Negates an Int, so 3 gives -3; Int.MIN_VALUE overflows and stays itself.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

object NegateIntAltLambda : Function1<Int, Int> {
    public override fun invoke(it: Int): Int {
        return -it
    }

}
