/*
 * Identity mapping on Int, same as IntIdentityLambda; 7 gives 7.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

object IntToIntLambda : (Int) -> Int {
    public override fun invoke(it: Int): Int {
        return it
    }

}
