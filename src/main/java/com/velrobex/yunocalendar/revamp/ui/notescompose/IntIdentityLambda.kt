/*
 * Int-to-Int function object returning its argument unchanged, so 5 gives 5.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

object IntIdentityLambda : Function1<Int, Int> {
    public override fun invoke(it: Int): Int {
        return it
    }

}
